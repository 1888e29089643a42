#!/usr/bin/env bash
# generate-sources: unpack the AARs, make R and the resource table with Debian's aapt, copy the
# sources that are in the build (src/main/java less the excluded list) and write Robolectric's
# test_config.properties.
set -euo pipefail
excluded=$1
t=target
rm -rf $t/aar $t/aar-ids $t/build-src $t/generated-sources/r
mkdir -p $t/aar $t/aar-ids/values $t/classes $t/generated-sources/r $t/build-src $t/test-classes/com/android/tools
S=(); P=()
for f in $t/aar-files/*.aar; do
  d=$t/aar/$(basename "$f" .aar); mkdir -p "$d"; unzip -q -o "$f" -d "$d"
  if [ -f "$d/classes.jar" ]; then
    mkdir -p "$d/classes"; unzip -q -o "$d/classes.jar" -d "$d/classes"
    if grep -rqa 'android/support/' "$d/classes" 2>/dev/null; then python3 tools/jetify.py "$d/classes" "$d/res"; fi
    cp -r "$d/classes/." $t/classes/
  fi
  if [ -d "$d/res" ]; then
    S+=(-S "$d/res")
    sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' "$d"/res/values/values.xml 2>/dev/null || true
  fi
  P+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
{ echo '<resources>'; grep -rhoE '@\+?id/[A-Za-z0-9_]+' $t/aar/*/res src/main/res | sed -E 's#@\+?id/##' | sort -u | sed 's#.*#<item type="id" name="&"/>#'; echo '</resources>'; } > $t/aar-ids/values/ids.xml
extra=$(printf '%s\n' "${P[@]}" | grep . | sort -u | paste -sd:)
res=src/main/res
if [ -n "${EXTRA_RES_EXCLUDE:-}" ] && [ -s "$EXTRA_RES_EXCLUDE" ]; then
  res=$t/res-build; rm -rf $res; cp -r src/main/res $res
  while read -r f; do rm -f "$res/${f#src/main/res/}"; done < "$EXTRA_RES_EXCLUDE"
fi
A=(); [ -d src/main/assets ] && A=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S $res "${A[@]}" "${S[@]}" -S $t/aar-ids \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r -F $t/resources.ap_ \
  --extra-packages "$extra"
# The sources in the build: every file under src/main/java not named in the excluded list.
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | sort) > $t/all-sources.txt
grep -vE '^\s*(#|$)' "$excluded" | awk '{print $1}' | sort -u > $t/excluded-paths.txt || true
# A developer may bring excluded files in for one build: EXTRA_INCLUDE names a file listing them.
if [ -n "${EXTRA_INCLUDE:-}" ] && [ -f "$EXTRA_INCLUDE" ]; then
  sort -u "$EXTRA_INCLUDE" | comm -23 $t/excluded-paths.txt - > $t/excluded-paths.tmp && mv $t/excluded-paths.tmp $t/excluded-paths.txt
fi
# ... and leave files out of one build: EXTRA_EXCLUDE names a file listing them.
if [ -n "${EXTRA_EXCLUDE:-}" ] && [ -f "$EXTRA_EXCLUDE" ]; then
  sort -u "$EXTRA_EXCLUDE" $t/excluded-paths.txt -o $t/excluded-paths.txt
fi
comm -23 $t/all-sources.txt $t/excluded-paths.txt | while read -r p; do
  mkdir -p "$t/build-src/$(dirname "$p")"; ln "src/main/java/$p" "$t/build-src/$p" 2>/dev/null || cp "src/main/java/$p" "$t/build-src/$p"
done
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.prirara.whatsapp.status.saver.download
PROPS
