package com.zalvibex.ji.tu.ad;

/**
 * 定义一个事件实体类;关闭广告用
 */
public class ADCloseEvent {

}
