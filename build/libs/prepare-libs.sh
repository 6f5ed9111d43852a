#!/usr/bin/env bash
# Unzips each AAR that copy-dependencies brought into $1/deps, makes its res readable by Debian's aapt (v1),
# lists the res folders and manifest packages for the app's aapt step, and merges every library class into one jar.
set -euo pipefail
target=$1
rm -rf "$target/aars"; mkdir -p "$target/aars"
: > "$target/aar-res.txt"; : > "$target/aar-packages.txt"
# aapt v1 knows no <macro>: put each macro's value where it is used.
inline_macros() {
  python3 - "$1" <<'PY'
import glob, re, sys
files = glob.glob(sys.argv[1] + "/**/*.xml", recursive=True)
macros = {}
for f in files:
    for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding="utf-8").read()):
        macros[name] = value.strip()
if macros:
    for f in files:
        text = open(f, encoding="utf-8").read()
        new = re.sub(r'[ \t]*<macro name="[^"]+">[^<]*</macro>\n?', "", text)
        new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], new)
        if new != text:
            open(f, "w", encoding="utf-8").write(new)
PY
}
for aar in "$target"/deps/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aars/$name"
  mkdir -p "$dir"; (cd "$dir" && unzip -q -o "$aar")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt v1 rejects <id name=.../> in values, format= on android: attributes in declare-styleable,
    # "@id/x" before x is declared, percent dimens, and what is newer than its framework (API 29):
    # the android:lStar attribute (a local attribute of the same R name stands in its styleables, so
    # R.styleable.*_android_lStar exists for the libraries' code) and the res folders for API 30 and up.
    find "$dir/res" -name '*.xml' -print0 | xargs -0 sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr[^>]*name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
      -e 's#(<attr)[[:space:]]+format="[^"]*"([^>]*name="android:[^"]*")#\1\2#g' \
      -e 's#"@id/#"@+id/#g' \
      -e 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#' \
      -e '/android:lStar/d' \
      -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#'
    rm -rf "$dir"/res/*-v3[0-9]*
    inline_macros "$dir/res"
    echo "$dir/res" >> "$target/aar-res.txt"
  fi
  # A library whose R.txt lists resources needs its R class, whether or not it ships res of its own.
  if [ -s "$dir/R.txt" ]; then
    sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1 >> "$target/aar-packages.txt"
  fi
done
python3 - "$target" <<'PY'
import glob, os, sys, zipfile
t = sys.argv[1]
jars = sorted(glob.glob(f"{t}/aars/*/classes.jar") + glob.glob(f"{t}/aars/*/libs/*.jar") + glob.glob(f"{t}/deps/*.jar"))
seen = set()
with zipfile.ZipFile(f"{t}/libs-classes.jar", "w", zipfile.ZIP_DEFLATED) as out:
    for j in jars:
        with zipfile.ZipFile(j) as z:
            for n in z.namelist():
                if n in seen or n.endswith("/") or n.upper().startswith("META-INF/") and not n.startswith("META-INF/services/") and not n.endswith(".kotlin_module"):
                    continue
                seen.add(n)
                out.writestr(n, z.read(n))
PY
