#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AndroidX AARs (their classes onto the class path),
# makes R and the resources apk with Debian's aapt, and writes what Robolectric and the backend stand-in read:
# com/android/tools/test_config.properties, a hosts file for the backend's host names and a trust store.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar-x"
mkdir -p "$T/aar-x" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
res=()
pkgs=()
for a in "$T"/aar/*.aar; do
  d=$T/aar-x/$(basename "$a" .aar)
  mkdir -p "$d"
  unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes" -x "META-INF/*" || true
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    { grep -rl '<id name=' "$d/res" || true; } | xargs -r sed -i -E 's/<id name="([^"]*)"[[:space:]]*\/>/<item type="id" name="\1"\/>/g'
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  --extra-packages "$extra" -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/resources.apk"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.pelvidor.app
PROPS
# Every host name that the code writes is this machine, where the backend stand-in listens.
hosts="api.backend.example app-server.example backend.example api.example chat-api.example api-server.example app-backend.example api.service.example images.example"
for h in $hosts; do echo "127.0.0.1 $h"; done > "$T/hosts"
if [ ! -f "$T/truststore.jks" ]; then
  rm -f "$T/backend.jks" "$T/backend.cer"
  san=$(for h in $hosts; do printf 'dns:%s,' "$h"; done)ip:127.0.0.1
  keytool -genkeypair -alias backend -keyalg RSA -keysize 2048 -validity 3650 -dname CN=backend.example \
    -ext "san=$san" -keystore "$T/backend.jks" -storepass changeit -keypass changeit -noprompt >/dev/null 2>&1
  keytool -exportcert -alias backend -keystore "$T/backend.jks" -storepass changeit -rfc -file "$T/backend.cer" >/dev/null 2>&1
  keytool -importcert -alias backend -file "$T/backend.cer" -keystore "$T/truststore.jks" -storepass changeit -noprompt >/dev/null 2>&1
fi
