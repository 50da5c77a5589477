#!/usr/bin/env bash
# Called by the Maven build (generate-sources): unpacks the AARs that Maven copied to target/aars
# and target/test-aars, puts their classes on the class path, and makes R for the app and every
# library package, with the resource apk that Robolectric reads, using Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")"
t=target
rm -rf "$t/aar" && mkdir -p "$t/aar/main" "$t/aar/test" "$t/classes" "$t/test-classes" "$t/generated-sources/aapt"

unpack() { # from, to, classes
  for aar in "$1"/*/*.aar; do
    d="$2/$(basename "$aar" .aar)"
    unzip -qo "$aar" -d "$d"
    if [ -f "$d/classes.jar" ]; then unzip -qqo "$d/classes.jar" -d "$3" -x 'META-INF/*' || [ $? -eq 11 ]; fi
  done
}
unpack "$t/aars" "$t/aar/main" "$t/classes"
if [ -d "$t/test-aars" ]; then unpack "$t/test-aars" "$t/aar/test" "$t/test-classes"; fi

# Debian's aapt (v1) does not read three forms that newer AARs use.
for d in "$t"/aar/main/*/res; do
  find "$d" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
    -e 's#<attr format="[^"]*"[[:space:]]+(name="android:)#<attr \1#g' {} +
  find "$d" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
done

packages=() res=(-S src/main/res)
for d in "$t"/aar/main/*; do
  if [ -s "$d/R.txt" ]; then
    packages+=("$(sed -n -E 's/.*package="([^"]*)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  fi
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
done

aapt package -f -m --auto-add-overlay --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  "${res[@]}" -J "$t/generated-sources/aapt" -F "$t/resources.ap_"
