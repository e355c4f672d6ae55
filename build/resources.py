#!/usr/bin/env python3
"""Links the app's resources with those of its libraries through Debian's aapt.

usage: resources.py MANIFEST APP_RES AARS_DIR FRAMEWORK_APK ANDROID_ALL_JAR OUT_DIR

Debian's aapt links against Debian's framework-res.apk (API 29) and stops on some library
resources as they come, so each AAR's res/ is rewritten into OUT_DIR/lib-res first:
  - a <macro> is expanded to its value where it is used;
  - an attribute named twice in one declare-styleable is named once;
  - what names a framework resource newer than API 29 is dropped (folders for -v30 and up,
    attributes, style items and styleable entries), and the styleables get those framework
    attributes back in R, with their ids from the android-all jar that the app runs on.
Then aapt writes OUT_DIR/resources.ap_ (what Robolectric loads, as test_config.properties says) and R.txt, from which OUT_DIR/r
gets R.java for the app's package and EXTRA_PACKAGES (constant ids), and one for each library
package with the symbols of its R.txt and their linked values. Ids that the code names as
numbers are fixed in the app's res/values/public.xml.
"""
import os, re, shutil, subprocess, sys
import xml.etree.ElementTree as ET

ANDROID_NS = 'http://schemas.android.com/apk/res/android'
A = '{%s}' % ANDROID_NS
EXTRA_PACKAGES = ['com.fentero.patient']


def framework_public(apk):
    """Public framework resources of the API that aapt links against: {(type, name)}."""
    out = subprocess.run(['aapt', 'dump', 'resources', apk], capture_output=True, text=True).stdout
    known = set()
    for m in re.finditer(r'spec resource 0x[0-9a-f]+ android:(\w+)/(\S+): flags=(0x[0-9a-f]+)', out):
        if int(m.group(3), 16) & 0x40000000:
            known.add((m.group(1), m.group(2)))
    return known


def newer_attr_ids(jar):
    """Ids of all framework attributes of the API the app runs on: {name: id}."""
    out = subprocess.run(['javap', '-constants', '-classpath', jar, 'android.R$attr'],
                         capture_output=True, text=True).stdout
    return {m.group(1): int(m.group(2)) for m in
            re.finditer(r'public static final int (\w+) = (-?\d+);', out)}


def too_new(folder):
    m = re.search(r'-v(\d+)(?:-|$)', folder)
    return bool(m) and int(m.group(1)) > 29


class Rewriter:
    def __init__(self, known):
        self.known = known
        self.dropped = {}  # styleable -> [framework attr names] left out for aapt
        self.macros = {}

    def known_ref(self, value):
        """False where value names a framework resource that API 29 lacks."""
        for m in re.finditer(r'[@?]android:(?:(\w+)/)?([\w.]+)', value or ''):
            kind = m.group(1) or 'attr'
            if (kind, m.group(2).replace('.', '_')) not in self.known and (kind, m.group(2)) not in self.known:
                return False
        return True

    def collect_macros(self, root):
        for el in list(root):
            if el.tag == 'macro':
                self.macros[el.get('name')] = el.text or ''
                root.remove(el)

    def expand(self, text):
        for _ in range(5):
            if not text or '@macro/' not in text:
                break
            text = re.sub(r'@macro/([\w.]+)', lambda m: self.macros.get(m.group(1), m.group(0)), text)
        return text

    def values(self, root):
        for el in list(root):
            if el.tag == 'id':
                el.tag, el.attrib['type'] = 'item', 'id'
            if el.tag == 'dimen' and (el.text or '').strip().endswith('%'):
                el.tag, el.attrib['type'], el.attrib['format'] = 'item', 'dimen', 'fraction'
            if el.tag == 'declare-styleable':
                seen = set()
                for attr in list(el):
                    name = attr.get('name', '')
                    if name in seen:
                        el.remove(attr)
                        continue
                    seen.add(name)
                    if name.startswith('android:'):
                        attr.attrib.pop('format', None)
                    if name.startswith('android:') and ('attr', name[8:]) not in self.known:
                        el.remove(attr)
                        self.dropped.setdefault(el.get('name'), []).append(name[8:])
            elif el.tag == 'attr' and el.get('name', '').startswith('android:'):
                if ('attr', el.get('name')[8:]) not in self.known:
                    root.remove(el)
            elif el.tag == 'style':
                if not self.known_ref(el.get('parent')):
                    root.remove(el)
                    continue
                for item in list(el):
                    item.text = self.expand(item.text)
                    name = item.get('name', '')
                    if (name.startswith('android:') and ('attr', name[8:]) not in self.known) \
                            or not self.known_ref(item.text):
                        el.remove(item)
            else:
                el.text = self.expand(el.text)
                for item in el:
                    item.text = self.expand(item.text)
                if not self.known_ref(el.text) or not all(self.known_ref(i.text) for i in el):
                    root.remove(el)

    def other(self, root):
        for el in root.iter():
            for key in list(el.attrib):
                el.attrib[key] = self.expand(el.attrib[key])
                if el.attrib[key].startswith('@id/'):
                    el.attrib[key] = '@+' + el.attrib[key][1:]
                if key.startswith(A) and ('attr', key[len(A):]) not in self.known:
                    del el.attrib[key]
                elif not self.known_ref(el.attrib[key]):
                    del el.attrib[key]


def write_xml(tree, path):
    ET.register_namespace('android', ANDROID_NS)
    ET.register_namespace('app', 'http://schemas.android.com/apk/res-auto')
    ET.register_namespace('tools', 'http://schemas.android.com/tools')
    ET.register_namespace('aapt', 'http://schemas.android.com/aapt')
    tree.write(path, encoding='utf-8', xml_declaration=True)


def rewrite_library(src, dst, rewriter):
    files = []
    for folder in sorted(os.listdir(src)):
        if too_new(folder):
            continue
        for name in sorted(os.listdir(os.path.join(src, folder))):
            files.append((folder, name))
    values, others = [], []
    for folder, name in files:
        path = os.path.join(src, folder, name)
        os.makedirs(os.path.join(dst, folder), exist_ok=True)
        if not name.endswith('.xml'):
            shutil.copy(path, os.path.join(dst, folder, name))
            continue
        tree = ET.parse(path)
        (values if folder.startswith('values') else others).append((folder, name, tree))
        if folder.startswith('values'):
            rewriter.collect_macros(tree.getroot())
    for folder, name, tree in values:
        rewriter.values(tree.getroot())
        write_xml(tree, os.path.join(dst, folder, name))
    for folder, name, tree in others:
        rewriter.other(tree.getroot())
        write_xml(tree, os.path.join(dst, folder, name))


def manifest_package(path):
    return ET.parse(path).getroot().get('package')


def read_symbols(path):
    """R.txt lines: {(type, name): (java type, value)} in file order."""
    symbols = {}
    for line in open(path):
        parts = line.strip().split(' ', 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = (parts[0], parts[3])
    return symbols


def restore_styleables(symbols, dropped, attr_ids):
    """Puts the framework attributes that aapt could not link back into each styleable."""
    arrays = [name for (kind, name), (jtype, _) in symbols.items() if kind == 'styleable' and jtype == 'int[]']
    for styleable, names in dropped.items():
        key = ('styleable', styleable)
        if key not in symbols:
            continue
        ids = [int(v, 16) for v in re.findall(r'0x[0-9a-fA-F]+', symbols[key][1])]
        longer = [a + '_' for a in arrays if a.startswith(styleable + '_')]
        children = {}
        for (kind, name), (jtype, value) in symbols.items():
            if kind == 'styleable' and jtype == 'int' and name.startswith(styleable + '_') \
                    and not any(name.startswith(other) for other in longer):
                children[name] = ids[int(value)]
        for attr in names:
            if attr in attr_ids:
                children[styleable + '_android_' + attr] = attr_ids[attr]
        ordered = sorted(set(ids) | set(children.values()))
        symbols[key] = ('int[]', '{ ' + ', '.join('0x%08x' % i for i in ordered) + ' }')
        for child, attr_id in children.items():
            symbols[('styleable', child)] = ('int', str(ordered.index(attr_id)))


def write_r(package, symbols, wanted, out_dir, final=''):
    by_type = {}
    for (kind, name), (jtype, value) in symbols.items():
        if wanted is None or (kind, name) in wanted:
            by_type.setdefault(kind, []).append((jtype, name, value))
    folder = os.path.join(out_dir, *package.split('.'))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, 'R.java'), 'w') as out:
        out.write('/* Made by build/resources.py from the linked resources. */\n')
        out.write('package %s;\n\npublic final class R {\n' % package)
        for kind in sorted(by_type):
            out.write('  public static final class %s {\n' % kind)
            for jtype, name, value in by_type[kind]:
                out.write('    public static %s%s %s = %s;\n' % (final, jtype, name, value))
            out.write('  }\n')
        out.write('}\n')


def main(manifest, app_res, aars, framework, android_all, out):
    known = framework_public(framework)
    rewriter = Rewriter(known)
    lib_res = os.path.join(out, 'lib-res')
    shutil.rmtree(lib_res, ignore_errors=True)
    libraries = []
    for name in sorted(os.listdir(aars)):
        home = os.path.join(aars, name)
        pkg = manifest_package(os.path.join(home, 'AndroidManifest.xml'))
        if os.path.isdir(os.path.join(home, 'res')):
            rewrite_library(os.path.join(home, 'res'), os.path.join(lib_res, name), rewriter)
        if os.path.exists(os.path.join(home, 'R.txt')) and os.path.getsize(os.path.join(home, 'R.txt')):
            libraries.append((pkg, os.path.join(home, 'R.txt'), name))
    gen, scratch = os.path.join(out, 'r'), os.path.join(out, 'aapt-r')
    for folder in (gen, scratch):
        shutil.rmtree(folder, ignore_errors=True)
        os.makedirs(folder)
    command = ['aapt', 'package', '-f', '--auto-add-overlay', '--no-version-vectors',
               '-M', manifest, '-I', framework, '-S', app_res]
    for name in sorted(os.listdir(lib_res)):
        command += ['-S', os.path.join(lib_res, name)]
    command += ['-J', scratch, '--output-text-symbols', out, '-F', os.path.join(out, 'resources.ap_'),
                '--extra-packages', ':'.join(EXTRA_PACKAGES)]
    result = subprocess.run(command, capture_output=True, text=True)
    if result.returncode:
        sys.stderr.write(result.stderr)
        sys.exit(result.returncode)
    symbols = read_symbols(os.path.join(out, 'R.txt'))
    restore_styleables(symbols, rewriter.dropped, newer_attr_ids(android_all))
    app = manifest_package(manifest)
    with open(os.path.join(out, 'test_config.properties'), 'w') as config:
        config.write('android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n'
                     % (os.path.abspath(os.path.join(out, 'resources.ap_')), os.path.abspath(manifest), app))
    for package in [app] + EXTRA_PACKAGES:
        write_r(package, symbols, None, gen, 'final ')
    for package, r_txt, _ in libraries:
        if package not in [app] + EXTRA_PACKAGES:
            wanted = set(read_symbols(r_txt)) & set(symbols)
            write_r(package, symbols, wanted, gen)


if __name__ == '__main__':
    main(*sys.argv[1:7])
