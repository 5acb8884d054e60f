package com.zalvibex.ji.tu.ad;

/**
 * dialog关闭用
 */
public class ADDialogCloseEvent {
}
