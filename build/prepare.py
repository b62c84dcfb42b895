#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for, run in generate-sources:
1. lays out target/src-main: links to every file of src/main/java that left-out.txt does not name;
2. unpacks each AAR that dependency:copy-dependencies put in target/aars: its jars into target/classes,
   its res (rewritten where Debian's aapt v1 rejects it) into target/aar-res;
3. runs aapt: R for the app, vcc.mobilenewsreader.libs and each library, and target/resources.ap_;
4. writes the test config through which Robolectric finds the manifest, resources and assets."""
import os, re, shutil, subprocess, sys, zipfile

top = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(top)
T = "target"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def src_tree():
    left = set()
    with open("left-out.txt") as f:
        for line in f:
            line = line.split("#")[0].strip()
            if line:
                left.add(line)
    out = os.path.join(T, "src-main")
    shutil.rmtree(out, ignore_errors=True)
    for d, _, files in os.walk("src/main/java"):
        for n in files:
            p = os.path.join(d, n)
            if p in left:
                continue
            q = os.path.join(out, os.path.relpath(p, "src/main/java"))
            os.makedirs(os.path.dirname(q), exist_ok=True)
            os.symlink(os.path.abspath(p), q)


def fix_res(res):
    """Rewrites what aapt v1 rejects in library resources."""
    for d, _, files in os.walk(res):
        for n in files:
            if not n.endswith(".xml"):
                continue
            p = os.path.join(d, n)
            with open(p, encoding="utf-8") as f:
                s = f.read()
            t = s
            if os.path.basename(d).startswith("values"):
                t = re.sub(r"<id\s+name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', t)
                t = re.sub(r"(<attr\s+name=\"android:[^\"]+\")\s+format=\"[^\"]*\"", r"\1", t)
                t = re.sub(r"<attr\s+format=\"[^\"]*\"\s+(name=\"android:)", r"<attr \1", t)
            elif os.path.basename(d).startswith("layout"):
                t = t.replace('"@id/', '"@+id/')
            if t != s:
                with open(p, "w", encoding="utf-8") as f:
                    f.write(t)


def unpack_aars():
    res_dirs, packages = [], []
    aars = os.path.join(T, "aars")
    classes = os.path.join(T, "classes")
    os.makedirs(classes, exist_ok=True)
    for n in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
        if not n.endswith(".aar"):
            continue
        name = n[:-4]
        dest = os.path.join(T, "aar", name)
        stamp = os.path.join(dest, ".done")
        if not os.path.exists(stamp):
            shutil.rmtree(dest, ignore_errors=True)
            with zipfile.ZipFile(os.path.join(aars, n)) as z:
                z.extractall(dest)
            jars = [os.path.join(dest, "classes.jar")]
            libs = os.path.join(dest, "libs")
            if os.path.isdir(libs):
                jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
            for j in jars:
                if os.path.exists(j):
                    with zipfile.ZipFile(j) as z:
                        for m in z.namelist():
                            # .kotlin_module files let kotlinc see the top-level functions (lifecycleScope, isVisible)
                            if (m.endswith(".class") and not m.startswith("META-INF/")) or m.endswith(".kotlin_module"):
                                z.extract(m, classes)
            if os.path.isdir(os.path.join(dest, "res")):
                fix_res(os.path.join(dest, "res"))
            open(stamp, "w").close()
        res = os.path.join(dest, "res")
        if os.path.isdir(res) and any(os.scandir(res)):
            res_dirs.append(res)
        man = os.path.join(dest, "AndroidManifest.xml")
        if os.path.exists(man):
            m = re.search(r'package="([^"]+)"', open(man, encoding="utf-8").read())
            if m and m.group(1) not in packages:
                packages.append(m.group(1))
    return res_dirs, packages


def aapt(res_dirs, packages):
    gen = os.path.join(T, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", "src/main/AndroidManifest.xml",
           "-S", "src/main/res"]
    for r in res_dirs:
        cmd += ["-S", r]
    cmd += ["-I", FRAMEWORK, "-J", gen, "-F", os.path.join(T, "resources.ap_"),
            "--extra-packages", ":".join(packages + ["vcc.mobilenewsreader.libs"])]
    if os.path.isdir("src/main/assets"):
        cmd += ["-A", "src/main/assets"]
    r = subprocess.run(cmd)
    if r.returncode:
        sys.exit(r.returncode)


def test_config():
    d = os.path.join(T, "test-classes", "com", "android", "tools")
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s/src/main/AndroidManifest.xml\n" % top)
        f.write("android_resource_apk=%s/%s/resources.ap_\n" % (top, T))
        f.write("android_merged_assets=%s/src/main/assets\n" % top)
        f.write("android_custom_package=vcc.mobilenewsreader.mutilappnews\n")


src_tree()
aapt(*unpack_aars())
test_config()
