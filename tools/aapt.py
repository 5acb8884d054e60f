#!/usr/bin/env python3
"""Maven's generate-sources: unpacks the AARs that Maven copied, links all resources with Debian's
aapt into R and target/resources.ap_, writes each library's R, and points Robolectric at them."""
import glob, os, re, shutil, subprocess, zipfile

T = os.path.abspath('target')
pom = open('pom.xml', encoding='utf-8').read()
order = ['%s-%s.aar' % m for m in re.findall(r'<artifactId>([^<]+)</artifactId><version>([^<]+)</version><type>aar', pom)]
gen = os.path.join(T, 'generated-sources', 'r')
shutil.rmtree(gen, ignore_errors=True)
res_dirs, libs = [], []


def unpack(aar, classes):
    d = os.path.join(T, 'aar', os.path.basename(aar)[:-4])
    shutil.rmtree(d, ignore_errors=True)
    zipfile.ZipFile(aar).extractall(d)
    for jar in [os.path.join(d, 'classes.jar')] + glob.glob(os.path.join(d, 'libs', '*.jar')):
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(classes, [n for n in z.namelist() if not n.startswith('META-INF/')])
    return d


for name in order:
    d = unpack(os.path.join(T, 'aars', name), os.path.join(T, 'classes'))
    # aapt v1 does not read three things that aapt2 allows in these libraries.
    for xml in glob.glob(os.path.join(d, 'res', '*', '*.xml')):
        text = old = open(xml, encoding='utf-8').read()
        text = re.sub(r'<attr [^>]*name="android:[^>]*>', lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), text)
        text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        if '/layout' in xml:
            text = text.replace('"@id/', '"@+id/')
        if text != old:
            open(xml, 'w', encoding='utf-8').write(text)
    if os.path.isdir(os.path.join(d, 'res')):
        res_dirs += ['-S', os.path.join(d, 'res')]
    package = re.search(r'package="([^"]+)"', open(os.path.join(d, 'AndroidManifest.xml'), encoding='utf-8').read()).group(1)
    if os.path.exists(os.path.join(d, 'R.txt')):
        libs.append((package, os.path.join(d, 'R.txt')))
for aar in glob.glob(os.path.join(T, 'test-aars', '*.aar')):
    unpack(aar, os.path.join(T, 'test-classes'))

os.makedirs(gen)
subprocess.run(['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
                '-M', 'src/main/AndroidManifest.xml', '-I', '/usr/share/android-framework-res/framework-res.apk',
                '-S', 'src/main/res'] + res_dirs + ['-J', gen, '--output-text-symbols', T,
                '-F', os.path.join(T, 'resources.ap_')], check=True)

symbols = {}
for line in open(os.path.join(T, 'R.txt'), encoding='utf-8'):
    kind, rtype, name, value = line.strip().split(' ', 3)
    symbols[rtype, name] = (kind, value)
packages = {}
for package, rtxt in libs:
    for line in open(rtxt, encoding='utf-8'):
        parts = line.split(' ', 3)
        if len(parts) == 4 and (parts[1], parts[2]) in symbols:
            packages.setdefault(package, {}).setdefault(parts[1], set()).add(parts[2])
for package, types in packages.items():
    if package == 'com.zalvibex.ji.tu':
        continue
    out = ['package %s;\npublic final class R {' % package]
    for rtype, names in sorted(types.items()):
        out.append('  public static final class %s {' % rtype)
        for name in sorted(names):
            kind, value = symbols[rtype, name]
            out.append('    public static %s %s = %s;' % (kind, name, value))
        out.append('  }')
    path = os.path.join(gen, *package.split('.'))
    os.makedirs(path, exist_ok=True)
    open(os.path.join(path, 'R.java'), 'w', encoding='utf-8').write('\n'.join(out) + '\n}\n')

config = os.path.join(T, 'test-classes', 'com', 'android', 'tools')
os.makedirs(config, exist_ok=True)
open(os.path.join(config, 'test_config.properties'), 'w').write(
    'android_merged_manifest=%s\nandroid_resource_apk=%s\n' % (os.path.abspath('src/main/AndroidManifest.xml'), os.path.join(T, 'resources.ap_')))
