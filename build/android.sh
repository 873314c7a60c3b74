#!/bin/sh
# Android build steps that Maven has no plugin for: puts each AAR's classes on the class path, makes R
# and the binary resources with Debian's aapt, tells Robolectric where they are, and makes the
# certificate of the server stand-in.
set -e
t=$1
gen=$t/generated-sources/r
mkdir -p "$gen" "$t/classes" "$t/test-classes/com/android/tools"
res=""
pkgs=""
for f in "$t"/aars/*.aar; do
    a=${f%.aar}
    mkdir -p "$a" && unzip -qo "$f" -d "$a"
    if [ -f "$a/classes.jar" ]; then (cd "$t/classes" && unzip -qo "$a/classes.jar"); fi
    if [ -d "$a/res" ]; then res="$res -S $a/res"; fi
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$a/AndroidManifest.xml" | head -n 1)
    if [ -n "$p" ]; then pkgs="$pkgs:$p"; fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
    -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F "$t/resources.ap_" \
    --extra-packages "${pkgs#:}"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.valderio.nnxx
PROPS
if [ ! -f "$t/stub.p12" ]; then
    keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -storetype PKCS12 \
        -keystore "$t/stub.p12" -storepass changeit -keypass changeit -dname CN=assets-a.example \
        -ext SAN=dns:assets-a.example,dns:assets-b.example 2>/dev/null
fi
