#!/bin/bash
# Android's build steps that Maven lacks: unpacks each AAR and puts its classes on the class path,
# makes R and the resource APK with Debian's aapt from src/main/res and the AARs' res, and tells
# Robolectric where they are (com/android/tools/test_config.properties). Argument: target dir.
set -e
T=$1
B=$(cd "$(dirname "$0")" && pwd)
mkdir -p "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
S=()
P=()
for a in "$T"/aars/*.aar; do
    [ -d "${a%.aar}" ] || unzip -qo "$a" -d "${a%.aar}"
done
for d in "$T"/aars/*/; do
    [ "$(basename "$d")" = androidx.test.monitor ] && continue
    for j in "$d"classes.jar "$d"libs/*.jar; do
        [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"
    done
    rm -rf "$T/classes/META-INF"
    if [ -n "$(ls -A "$d"res 2>/dev/null)" ]; then
        S+=(-S "${d}res")
        P+=("$(grep -o 'package="[^"]*"' "$d"AndroidManifest.xml | head -1 | cut -d'"' -f2)")
    fi
done
aapt package -f -m --auto-add-overlay -M "$B/src/main/AndroidManifest.xml" -S "$B/src/main/res" "${S[@]}" \
    --extra-packages "$(printf '%s\n' "${P[@]}" | sort -u | paste -sd:)" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$T/generated-sources/r" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<CONF
android_resource_apk=$T/resources.ap_
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_custom_package=com.zensatec.win.alliance
CONF
