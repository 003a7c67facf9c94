#!/usr/bin/env bash
# Puts the served Android libraries (AARs) on the build's class paths and makes the resources:
# each AAR's classes.jar (and libs/*.jar) is unpacked into target/classes, its res/ is linked by
# Debian's aapt with the app's own res/ into R classes and a resource package, src/main/assets is
# added to that package, and Robolectric is told where the manifest and that package lie
# (com/android/tools/test_config.properties).
# Called by pom.xml (antrun, generate-sources) as: android-resources.sh BASEDIR TARGETDIR
set -euo pipefail
base=$1
target=$2
framework=/usr/share/android-framework-res/framework-res.apk
classes=$target/classes
gen=$target/generated-sources/r
mkdir -p "$classes" "$gen" "$target/aar-unpacked"

res_args=()
packages=()
for aar in "$target"/aar/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir=$target/aar-unpacked/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      # exit 11: an empty jar (an AAR that only gathers others)
      [ ! -e "$jar" ] || unzip -q -o "$jar" -x 'META-INF/*' -d "$classes" || [ $? -eq 11 ]
    done
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done

manifest=$base/src/main/AndroidManifest.xml
[ -f "$manifest" ] || exit 0
packages+=(com.lorbedor.data com.lorbedor.domain com.app.mylibrary)
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$manifest" -S "$base/src/main/res" "${res_args[@]}" \
  -I "$framework" --extra-packages "$extra" \
  -J "$gen" -F "$target/resources.ap_"
# assets added with jar, which keeps names outside ASCII (as the privacy pages have) that aapt's
# -A refuses
if [ -d "$base/src/main/assets" ]; then
  jar uMf "$target/resources.ap_" -C "$base/src/main" assets
fi

mkdir -p "$classes/com/android/tools"
cat > "$classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_resource_apk=$target/resources.ap_
android_custom_package=com.lorbedor
PROPS
