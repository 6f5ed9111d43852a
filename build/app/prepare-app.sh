#!/usr/bin/env bash
# Lays out what the app module compiles and links:
#  - target/src: src/main/java and stubs/, without the tracked PKG/R.java, which is the same class as the R that
#    aapt writes here;
#  - target/generated/r: R for the app and each library package, made by Debian's aapt from src/main/res and the
#    AARs' res; target/resources.ap_: the linked resources, which Robolectric loads through test_config.properties.
set -euo pipefail
root=$(cd "$1" && pwd); target=$2; libs=$3
rm -rf "$target/src" "$target/generated/r"; mkdir -p "$target/src" "$target/generated/r" "$target/test-config/com/android/tools"
(cd "$root/src/main/java" && find . -type f ! -path ./com/sms/messages/messanger/mmsmessages/R.java | tar -cf - -T -) \
  | tar -xf - -C "$target/src"
if [ -d "$root/stubs" ]; then (cd "$root/stubs" && tar -cf - .) | tar -xf - -C "$target/src"; fi
res=(-S "$root/src/main/res"); while read -r d; do res+=(-S "$d"); done < "$libs/aar-res.txt"
pkgs=$( (cat "$libs/aar-packages.txt"; echo com.velrotec) | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$root/src/main/AndroidManifest.xml" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$target/generated/r" -F "$target/resources.ap_" \
  --extra-packages "$pkgs"
assets="$root/src/main/assets"; [ -d "$assets" ] || assets="$target/no-assets"
cat > "$target/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$assets
android_custom_package=com.sms.messages.messanger.mmsmessages
PROPS
