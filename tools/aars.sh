#!/bin/bash
# Unpacks the AARs that Maven copied to target/aar-files: their classes join the output directories
# (on every class path), and their res is compiled by Debian's aapt together with src/main/res into
# R.java (app and library packages) and the resource apk that Robolectric reads. Run by pom.xml.
set -e
cd "$(dirname "$0")/.."
T=$(mkdir -p ${1:-target} && cd ${1:-target} && pwd)
unpack() { # aar, classes dir
  local d=$T/aars/$(basename $1 .aar)
  if [ ! -d $d ]; then
    mkdir -p $d && unzip -q -o $1 -d $d
    for j in $d/classes.jar $d/libs/*.jar; do [ -f $j ] && unzip -q -o $j -d $2; done
  fi
  return 0
}
mkdir -p $T/classes-aar $T/test-classes-aar
for a in $T/aar-files/*.aar; do unpack $a $T/classes-aar; done
for a in $T/aar-files/test/*.aar; do unpack $a $T/test-classes-aar; done
cp -ru $T/classes-aar/. $T/classes/ && cp -ru $T/test-classes-aar/. $T/test-classes/
S=(); P=""
for a in $T/aar-files/*.aar; do
  d=$T/aars/$(basename $a .aar)
  # Debian's API-29 aapt reads <item type="id"> but not the newer <id> tag.
  [ -f $d/res/values/values.xml ] && sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' $d/res/values/values.xml
  [ -n "$(find $d/res -type f 2>/dev/null)" ] && S+=(-S $d/res)
  [ -s $d/R.txt ] && P="$P:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)"
done
mkdir -p $T/generated-sources/r src/main/assets
aapt package -f -m -J $T/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk --auto-add-overlay \
  --extra-packages "${P#:}" -F $T/resources.apk
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$T/resources.apk
android_custom_package=com.ixbevia.video.wallpapers
PROPS
