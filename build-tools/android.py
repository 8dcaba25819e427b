#!/usr/bin/env python3
"""The Android steps of the Maven build, which Maven has no plugin for here.

  android.py unpack <aar-dir> <aars-out> <classes-out>
      Unzips each AAR of <aar-dir> (named group.artifact.aar) to <aars-out>/group.artifact/ (res/, assets/,
      AndroidManifest.xml, R.txt) and merges its classes.jar and libs/*.jar into <classes-out>, with the
      support-library names in their classes jetified (JETIFIER_MAP).
  android.py resources <project-dir> <aars-dir> <libs-pom> <target-dir>
      Links the app's resources with the libraries' (Debian's aapt2 against Debian's framework-res.apk):
      target/resources.ap_, target/R.txt, the app's R.java in target/generated-sources/r, one R class per
      library package (compiled into target/classes) and com/android/tools/test_config.properties for
      Robolectric in target/test-config.
"""
import hashlib, os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
SKIP = re.compile(r'(^|/)META-INF/[^/]+\.(SF|RSA|DSA|EC)$|(^|/)module-info\.class$')


def stamp_ok(path, key):
    return os.path.isfile(path) and open(path).read() == key


def write(path, text):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w') as f:
        f.write(text)


# What Jetifier does for a library still built on the support library (expandablerecyclerview):
# its classes name the AndroidX classes that the app uses instead of these support classes.
JETIFIER_MAP = [(b'android/support/v7/widget/RecyclerView', b'androidx/recyclerview/widget/RecyclerView'),
                (b'android/support/annotation/', b'androidx/annotation/')]
CONSTANT_SIZES = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5, 18: 5,
                  19: 3, 20: 3}


def jetify(data):
    """The class file with JETIFIER_MAP applied to the Utf8 entries of its constant pool."""
    if b'android/support/' not in data:
        return data
    count, i, index, out = int.from_bytes(data[8:10], 'big'), 10, 1, [data[:10]]
    while index < count:
        tag = data[i]
        if tag == 1:
            n = int.from_bytes(data[i + 1:i + 3], 'big')
            text = data[i + 3:i + 3 + n]
            for old, new in JETIFIER_MAP:
                text = text.replace(old, new)
            out.append(b'\x01' + len(text).to_bytes(2, 'big') + text)
            i += 3 + n
        else:
            out.append(data[i:i + CONSTANT_SIZES[tag]])
            i += CONSTANT_SIZES[tag]
        index += 2 if tag in (5, 6) else 1
    return b''.join(out) + data[i:]


def merge_jar(data, classes):
    with zipfile.ZipFile(data) as jar:
        for entry in jar.infolist():
            if entry.is_dir() or SKIP.search(entry.filename):
                continue
            out = os.path.join(classes, entry.filename)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            services = entry.filename.startswith('META-INF/services/') and os.path.exists(out)
            content = jar.read(entry)
            if entry.filename.endswith('.class'):
                content = jetify(content)
            with open(out, 'ab' if services else 'wb') as f:
                f.write((b'\n' if services else b'') + content)


def unpack(aar_dir, aars_out, classes):
    names = sorted(n for n in os.listdir(aar_dir) if n.endswith('.aar'))
    key = '\n'.join(['jetified'] + ['%s %d' % (n, os.path.getsize(os.path.join(aar_dir, n))) for n in names])
    stamp = os.path.join(classes, '.aar-stamp')
    if stamp_ok(stamp, key):
        return
    for d in (aars_out, classes):
        if d != '-':
            shutil.rmtree(d, ignore_errors=True)
    import io
    for n in names:
        lib = n[:-len('.aar')]
        with zipfile.ZipFile(os.path.join(aar_dir, n)) as aar:
            for entry in aar.infolist():
                name = entry.filename
                if entry.is_dir():
                    continue
                if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
                    merge_jar(io.BytesIO(aar.read(entry)), classes)
                elif aars_out != '-' and (name.startswith(('res/', 'assets/')) or name in ('AndroidManifest.xml', 'R.txt')):
                    aar.extract(entry, os.path.join(aars_out, lib))
    write(stamp, key)


def aar_order(libs_pom):
    """group.artifact of each AAR in the libs pom, in its (dependency-first) order."""
    ns = '{http://maven.apache.org/POM/4.0.0}'
    order = []
    for dep in ET.parse(libs_pom).getroot().iter(ns + 'dependency'):
        if dep.findtext(ns + 'type') == 'aar':
            order.append(dep.findtext(ns + 'groupId') + '.' + dep.findtext(ns + 'artifactId'))
    return order


def fixed_res_copy(src, dst):
    """A copy of a library's res/ that this aapt2 accepts (see build notes)."""
    shutil.rmtree(dst, ignore_errors=True)
    macros = {}
    for folder in sorted(os.listdir(src)):
        if re.search(r'-v3\d(-|$)', folder):
            continue
        shutil.copytree(os.path.join(src, folder), os.path.join(dst, folder))
    files = [os.path.join(r, f) for r, _, fs in os.walk(dst) for f in fs if f.endswith('.xml')]
    macro = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>\s*', re.S)
    texts = {}
    for p in files:
        with open(p, encoding='utf-8') as f:
            texts[p] = f.read()
        for name, value in macro.findall(texts[p]):
            macros[name] = value.strip()
    def resolve(value, depth=0):
        return re.sub(r'@macro/([\w.]+)', lambda m: resolve(macros[m.group(1)], depth + 1), value) if depth < 20 else value
    for p, text in texts.items():
        new = macro.sub('', text)
        if macros:
            new = re.sub(r'@macro/([\w.]+)', lambda m: resolve(macros[m.group(1)]).replace('"', '&quot;'), new)
        new = re.sub(r'<attr\s+name="android:lStar"\s*/>', '', new)
        if new != text:
            write(p, new)


def read_symbols(path):
    """R.txt as {(type, name): value} with int[] values as lists; keeps the file's order."""
    symbols = {}
    with open(path) as f:
        for line in f:
            parts = line.split(None, 3)
            if len(parts) < 4:
                continue
            kind, rtype, name, value = parts
            if kind == 'int[]':
                symbols[(rtype, name)] = [int(v, 0) for v in re.findall(r'0x[0-9a-fA-F]+|\d+', value)]
            else:
                symbols[(rtype, name)] = int(value.strip(), 0)
    return symbols


def library_r(package, lib_symbols, app):
    """One library package's R class: its own symbols with the app's final ids."""
    styleables = [n for (t, n), v in lib_symbols.items() if t == 'styleable' and isinstance(v, list)]
    slots = {n: [] for n in styleables}
    index_of = {}
    for (t, n), v in lib_symbols.items():
        if t == 'styleable' and not isinstance(v, list):
            owner = max((s for s in styleables if n.startswith(s + '_')), key=len, default=None)
            if owner:
                slots[owner].append((n, v))
                index_of[n] = owner
    whole = {}
    for s in styleables:
        app_array = app.get(('styleable', s))
        if isinstance(app_array, list) and all(('styleable', n) in app for n, _ in slots[s]):
            whole[s] = False
        else:
            whole[s] = True
    classes = {}
    for (t, n), v in lib_symbols.items():
        body = classes.setdefault(t, [])
        if t == 'styleable' and isinstance(v, list):
            if not whole[n]:
                value = app[('styleable', n)]
            else:
                value = list(v)
                for slot, i in slots[n]:
                    attr = slot[len(n) + 1:]
                    if not attr.startswith('android_') and i < len(value):
                        value[i] = app.get(('attr', attr), 0)
            body.append('    public static int[] %s = { %s };' % (n, ', '.join('0x%x' % x for x in value)))
        elif t == 'styleable':
            owner = index_of.get(n)
            value = v if owner is None or whole[owner] else app[('styleable', n)]
            body.append('    public static int %s = %d;' % (n, value))
        else:
            body.append('    public static int %s = 0x%x;' % (n, app.get((t, n), 0)))
    out = ['package %s;' % package, '', 'public final class R {']
    for t, body in classes.items():
        out += ['  public static final class %s {' % t] + body + ['  }']
    return '\n'.join(out + ['}', ''])


def resources(project, aars, libs_pom, target):
    flat = os.path.join(target, 'flat')
    os.makedirs(flat, exist_ok=True)
    overlays = []
    order = aar_order(libs_pom)
    for lib in order:
        res = os.path.join(aars, lib, 'res')
        if not os.path.isdir(res) or not os.listdir(res):
            continue
        out = os.path.join(flat, lib + '.zip')
        if not os.path.isfile(out) or os.path.getmtime(out) < os.path.getmtime(res):
            copy = os.path.join(target, 'res-libs', lib)
            fixed_res_copy(res, copy)
            subprocess.run(['aapt2', 'compile', '--dir', copy, '-o', out], check=True)
        overlays.append(out)
    app_res = os.path.join(project, 'src/main/res')
    if os.path.isdir(app_res):
        app_flat = os.path.join(flat, 'app.zip')
        subprocess.run(['aapt2', 'compile', '--dir', app_res, '-o', app_flat], check=True)
        overlays.append(app_flat)
    gen = os.path.join(target, 'generated-sources/r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(target, 'resources.ap_')
    r_txt = os.path.join(target, 'R.txt')
    manifest = os.path.join(project, 'src/main/AndroidManifest.xml')
    app_package = ET.parse(manifest).getroot().get('package')
    cmd = ['aapt2', 'link', '-I', FRAMEWORK, '--manifest', manifest, '--auto-add-overlay',
           '--java', gen, '--output-text-symbols', r_txt, '-o', apk]
    assets = os.path.join(project, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    for o in overlays:
        cmd += ['-R', o]
    subprocess.run(cmd, check=True)

    classes = os.path.join(target, 'classes')
    key = hashlib.sha1(open(r_txt, 'rb').read()).hexdigest()
    stamp = os.path.join(target, 'lib-r.stamp')
    if not (stamp_ok(stamp, key) and os.path.isdir(classes)):
        app = read_symbols(r_txt)
        packages = {}
        for lib in order:
            txt, man = os.path.join(aars, lib, 'R.txt'), os.path.join(aars, lib, 'AndroidManifest.xml')
            if not (os.path.isfile(txt) and os.path.getsize(txt) and os.path.isfile(man)):
                continue
            package = ET.parse(man).getroot().get('package')
            if package and package != app_package:
                packages.setdefault(package, {}).update(read_symbols(txt))
        src = os.path.join(target, 'lib-r')
        shutil.rmtree(src, ignore_errors=True)
        files = []
        for package, symbols in packages.items():
            p = os.path.join(src, package.replace('.', '/'), 'R.java')
            write(p, library_r(package, symbols, app))
            files.append(p)
        os.makedirs(classes, exist_ok=True)
        write(os.path.join(src, 'files.txt'), '\n'.join(files))
        subprocess.run(['javac', '-nowarn', '-encoding', 'UTF-8', '-J-Xmx2g', '-d', classes,
                        '@' + os.path.join(src, 'files.txt')], check=True)
        write(stamp, key)

    write(os.path.join(target, 'test-config/com/android/tools/test_config.properties'),
          'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n'
          % (os.path.abspath(manifest), os.path.abspath(apk), app_package))


if __name__ == '__main__':
    if sys.argv[1] == 'unpack':
        unpack(*sys.argv[2:5])
    elif sys.argv[1] == 'resources':
        resources(*sys.argv[2:6])
    else:
        sys.exit(__doc__)
