#!/usr/bin/env python3
"""Takes the AARs that Maven resolved apart, since Maven puts no AAR on a class path.

usage: aars.py DEPS_DIR CLASSES_DIR AARS_DIR
  Every class of each AAR's classes.jar (and libs/*.jar) and of each plain jar in DEPS_DIR goes
  into CLASSES_DIR, which the android-libs jar is made of. Each AAR's res/, AndroidManifest.xml
  and R.txt go into AARS_DIR/<artifact>/ for aapt (see resources.py).
"""
import io, os, shutil, sys, zipfile

SKIP = ('META-INF/MANIFEST.MF', 'module-info.class')


def skipped(name):
    return (name in SKIP or name.endswith('/') or name.startswith('META-INF/versions/')
            or name.endswith(('.SF', '.RSA', '.DSA')))


def merge_jar(data, classes):
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for entry in jar.infolist():
            if skipped(entry.filename):
                continue
            target = os.path.join(classes, entry.filename)
            if os.path.exists(target):
                continue
            os.makedirs(os.path.dirname(target), exist_ok=True)
            with open(target, 'wb') as out:
                out.write(jar.read(entry))


def main(deps, classes, aars):
    shutil.rmtree(aars, ignore_errors=True)
    os.makedirs(classes, exist_ok=True)
    for name in sorted(os.listdir(deps)):
        path = os.path.join(deps, name)
        if name.endswith('.jar'):
            with open(path, 'rb') as f:
                merge_jar(f.read(), classes)
        elif name.endswith('.aar'):
            home = os.path.join(aars, name[:-4])
            with zipfile.ZipFile(path) as aar:
                for entry in aar.infolist():
                    n = entry.filename
                    if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar')):
                        merge_jar(aar.read(entry), classes)
                    elif (n.startswith('res/') and not n.endswith('/')) or n in ('AndroidManifest.xml', 'R.txt'):
                        aar.extract(entry, home)
            os.makedirs(home, exist_ok=True)


if __name__ == '__main__':
    main(*sys.argv[1:4])
