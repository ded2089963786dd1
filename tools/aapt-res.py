#!/usr/bin/env python3
"""Compiles the app's resources with Debian's aapt (aapt 1, API 29 framework) into the R classes and the
resource APK that Robolectric reads.

Usage: aapt-res.py MANIFEST APP_RES AAR_FILES OUT_DIR
AAR_FILES holds the AARs. Each is unpacked to OUT_DIR/aar/NAME, and its classes.jar and libs/*.jar into
OUT_DIR/classes, where both compilers and the tests find them. Their res/ folders are copied to
OUT_DIR/aar-res with the four changes aapt 1 needs (see ../shared/BUILD-NOTES.md), then linked with the
app's res/. Writes OUT_DIR/generated-sources/r (R.java per package) and OUT_DIR/res.apk.
"""
import io, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def fix_res(src, dst):
    for root, _, names in os.walk(src):
        for name in names:
            path = os.path.join(root, name)
            out = os.path.join(dst, os.path.relpath(path, src))
            os.makedirs(os.path.dirname(out), exist_ok=True)
            if not name.endswith(".xml"):
                shutil.copyfile(path, out)
                continue
            with open(path, encoding="utf-8") as f:
                text = f.read()
            folder = os.path.basename(root)
            if folder.startswith("values"):
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', text)
                text = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", text)
            if folder.startswith("layout"):
                text = text.replace('"@id/', '"@+id/')
            text = re.sub(r'\s+android:lStar="[^"]*"', "", text)
            with open(out, "w", encoding="utf-8") as f:
                f.write(text)


def unpack(aar_files, aar_dir, classes):
    shutil.rmtree(aar_dir, ignore_errors=True)
    for name in sorted(os.listdir(aar_files)):
        if not name.endswith(".aar"):
            continue
        dst = os.path.join(aar_dir, name[:-4])
        with zipfile.ZipFile(os.path.join(aar_files, name)) as aar:
            aar.extractall(dst)
            for jar in aar.namelist():
                if jar == "classes.jar" or (jar.startswith("libs/") and jar.endswith(".jar")):
                    with zipfile.ZipFile(io.BytesIO(aar.read(jar))) as j:
                        j.extractall(classes)


def main(manifest, app_res, aar_files, out_dir):
    aar_dir = os.path.join(out_dir, "aar")
    unpack(aar_files, aar_dir, os.path.join(out_dir, "classes"))
    res_root = os.path.join(out_dir, "aar-res")
    gen = os.path.join(out_dir, "generated-sources", "r")
    shutil.rmtree(res_root, ignore_errors=True)
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    dirs, packages = [], []
    for aar in sorted(os.listdir(aar_dir)):
        base = os.path.join(aar_dir, aar)
        man = os.path.join(base, "AndroidManifest.xml")
        if not os.path.isfile(man):
            continue
        with open(man, encoding="utf-8") as f:
            packages.append(re.search(r'package="([^"]+)"', f.read()).group(1))
        if os.path.isdir(os.path.join(base, "res")):
            dst = os.path.join(res_root, aar)
            fix_res(os.path.join(base, "res"), dst)
            if os.path.isdir(dst):
                dirs.append(dst)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest, "-S", app_res]
    for d in dirs:
        cmd += ["-S", d]
    assets = os.path.join(os.path.dirname(app_res), "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-I", FRAMEWORK, "-J", gen, "-F", os.path.join(out_dir, "res.apk"),
            "--extra-packages", ":".join(sorted(set(packages)))]
    subprocess.run(cmd, check=True)
    for root, _, names in os.walk(gen):
        for name in names:
            path = os.path.join(root, name)
            with open(path, encoding="utf-8") as f:
                text = f.read()
            if "ColorStateListItem_lStar" in text and "ColorStateListItem_android_lStar" not in text:
                text = text.replace("public static final class styleable {",
                                    "public static final class styleable {\n"
                                    "        public static final int ColorStateListItem_android_lStar"
                                    " = styleable.ColorStateListItem_lStar;", 1)
                with open(path, "w", encoding="utf-8") as f:
                    f.write(text)


if __name__ == "__main__":
    main(*sys.argv[1:5])
