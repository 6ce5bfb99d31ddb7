#!/usr/bin/env bash
# Build step (run by Maven in generate-sources):
#  1. links the app's res/ with each unpacked AAR's res/ through Debian's aapt: R.java for the app's
#     packages and every library package, and the resource apk that Robolectric reads,
#  2. writes com/android/tools/test_config.properties for Robolectric.
# MANIFEST and RES may point elsewhere (for checking resources by hand).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target MANIFEST=${MANIFEST:-src/main/AndroidManifest.xml} RES=${RES:-src/main/res}
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
res=(-S "$RES")
pkgs=cn.talveto.arch:cn.talveto.component:cn.zensaza.util.ktx.android
for d in $T/aar/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  [ -d "$d/res" ] || continue
  # Debian's aapt does not take <id name="x"/> in values: rewrite it as <item type="id" name="x"/>.
  for v in "$d"res/values*/values*.xml; do
    [ -f "$v" ] && sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' "$v"
  done
  res+=(-S "${d}res")
done
aapt package -f -m --auto-add-overlay --no-version-vectors -J $T/generated-sources/r -M "$MANIFEST" \
  "${res[@]}" -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$pkgs" -F $T/resources.ap_
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/$MANIFEST
android_custom_package=cn.talveto.mvptemplate
P
