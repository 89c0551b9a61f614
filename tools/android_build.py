#!/usr/bin/env python3
"""Android part of the Maven build (no Gradle/AGP here).

Unpacks the AARs that Maven copied to target/aars: their classes go to target/classes, their res to
target/aar-res (rewritten where Debian's aapt v10 rejects a form), their manifests are merged into
target/AndroidManifest.xml. Then aapt makes R.java and the compiled resources (target/app.ap_), and
Robolectric is pointed at them through com/android/tools/test_config.properties.
"""
import glob, os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

ROOT = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
T = os.path.join(ROOT, "target")
PKG = "ru.calvaro.lichnyi_kabinet_fl"
A = "{http://schemas.android.com/apk/res/android}"
TOOLS = "{http://schemas.android.com/tools}"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
ET.register_namespace("android", A[1:-1])
ET.register_namespace("tools", TOOLS[1:-1])


def unpack(aar, classes):
    out = os.path.join(T, "aar", os.path.basename(aar)[:-4])
    shutil.rmtree(out, ignore_errors=True)
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
    for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(classes)
    return out


def rewrite_res(src, dst):
    for path in glob.glob(os.path.join(src, "**", "*"), recursive=True):
        if os.path.isdir(path):
            continue
        target = os.path.join(dst, os.path.relpath(path, src))
        os.makedirs(os.path.dirname(target), exist_ok=True)
        if not path.endswith(".xml"):
            shutil.copyfile(path, target)
            continue
        text = open(path, encoding="utf-8").read()
        text = re.sub(r"<id\s+name=", '<item type="id" name=', text)
        text = re.sub(r'<attr\b[^>]*name="android:[^>]*>',
                      lambda m: re.sub(r'\s+format="[^"]*"', "", m.group(0)), text)
        text = re.sub(r"<macro\b[^>]*>.*?</macro>", "", text, flags=re.S)
        text = text.replace('"@id/', '"@+id/')
        open(target, "w", encoding="utf-8").write(text)


def qualify(name, pkg):
    return pkg + name if name.startswith(".") else name


def merge_manifests(app_manifest, libs):
    tree = ET.parse(app_manifest)
    root = tree.getroot()
    app = root.find("application")
    uses_sdk = ET.Element("uses-sdk", {A + "minSdkVersion": "21", A + "targetSdkVersion": "34"})
    root.insert(0, uses_sdk)
    perms = {e.get(A + "name") for e in root.findall("uses-permission")}
    comps = {(e.tag, e.get(A + "name")): e for e in app}
    for lib in libs:
        lroot = ET.fromstring(open(lib, encoding="utf-8").read().replace("${applicationId}", PKG))
        lpkg = lroot.get("package")
        for p in lroot.findall("uses-permission"):
            if p.get(A + "name") not in perms:
                perms.add(p.get(A + "name"))
                root.insert(1, ET.Element("uses-permission", {A + "name": p.get(A + "name")}))
        lapp = lroot.find("application")
        if lapp is None:
            continue
        for e in lapp:
            if e.get(TOOLS + "node") == "remove":
                continue
            e.set(A + "name", qualify(e.get(A + "name", ""), lpkg))
            key = (e.tag, e.get(A + "name"))
            if key in comps:
                have = {(c.tag, c.get(A + "name")) for c in comps[key]}
                for c in e:
                    if (c.tag, c.get(A + "name")) not in have:
                        comps[key].append(c)
            else:
                comps[key] = e
                app.append(e)
    for e in root.iter():
        for k in [k for k in e.attrib if k.startswith(TOOLS)]:
            del e.attrib[k]
    out = os.path.join(T, "AndroidManifest.xml")
    tree.write(out, encoding="utf-8", xml_declaration=True)
    return out


def main():
    classes = os.path.join(T, "classes")
    os.makedirs(classes, exist_ok=True)
    res_dirs, packages, manifests = [], [], []
    shutil.rmtree(os.path.join(T, "aar-res"), ignore_errors=True)
    for aar in sorted(glob.glob(os.path.join(T, "aars", "*.aar"))):
        out = unpack(aar, classes)
        manifest = os.path.join(out, "AndroidManifest.xml")
        if os.path.exists(manifest):
            manifests.append(manifest)
        res = os.path.join(out, "res")
        if os.path.isdir(res) and os.listdir(res):
            dst = os.path.join(T, "aar-res", os.path.basename(out))
            rewrite_res(res, dst)
            res_dirs.append(dst)
            pkg = ET.parse(manifest).getroot().get("package")
            if pkg and pkg not in packages and pkg != PKG:
                packages.append(pkg)
    if "androidx.databinding.library" not in packages:
        packages.append("androidx.databinding.library")
    merged = merge_manifests(os.path.join(ROOT, "src", "main", "AndroidManifest.xml"), manifests)
    gen = os.path.join(T, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "--extra-packages", ":".join(packages), "-M", merged, "-I", FRAMEWORK, "-J", gen,
           "-F", os.path.join(T, "app.ap_"), "-S", os.path.join(ROOT, "src", "main", "res")]
    for d in res_dirs:
        cmd += ["-S", d]
    subprocess.run(cmd, check=True)
    conf = os.path.join(T, "test-classes", "com", "android", "tools")
    os.makedirs(conf, exist_ok=True)
    with open(os.path.join(conf, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n"
                % (merged, os.path.join(T, "app.ap_"), PKG))


if __name__ == "__main__":
    main()
