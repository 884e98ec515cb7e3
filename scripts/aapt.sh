#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar-files: their classes.jar and libs/*.jar into
# target/classes (the class path of the compile and the tests), their res/ for aapt; merges their manifests
# into the app's (target/AndroidManifest.xml). Then compiles src/main/res with the unpacked AARs' res/ by Debian's aapt: R.java for the app and for
# each library package (target/generated-sources/r) and the resource package that Robolectric
# loads (target/app-res.apk). Run by Maven (pom.xml, initialize phase) after the AARs are unpacked.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk

if [ ! -f $T/aars/.done ]; then
  rm -rf $T/aars && mkdir -p $T/aars $T/classes
  for f in $T/aar-files/*.aar; do
    d=$T/aars/$(basename "$f" .aar)
    unzip -q -o "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && { unzip -q -o "$j" -d $T/classes || [ $? -eq 1 ]; }
    done
  done
  python3 scripts/jetify.py $T/classes/com/scwang
  touch $T/aars/.done
fi

# aapt 1 can't read three forms that the libraries' res/ use: rewrite a copy once.
if [ ! -f $T/aar-res/.done ]; then
  rm -rf $T/aar-res && mkdir -p $T/aar-res
  for aar in $T/aars/*/; do
    name=$(basename "$aar")
    [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ] && cp -r "$aar/res" "$T/aar-res/$name"
  done
  # <id name="x"/> -> <item type="id" name="x"/>; drop format from constraintlayout's android: attrs
  find $T/aar-res -path '*/values*/*.xml' -print0 | xargs -0 sed -i -E \
    -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g'
  # forward @id/x before its @+id/x: declare every @+id name of the libraries
  mkdir -p $T/aar-res/zz-ids/values
  { echo '<resources>'
    grep -rhoE '@\+id/[A-Za-z0-9_]+' $T/aar-res | sort -u | sed -E 's#@\+id/(.*)#  <item type="id" name="\1"/>#'
    echo '</resources>'; } > $T/aar-res/zz-ids/values/ids.xml
  touch $T/aar-res/.done
fi

pkgs=$(for m in $T/aars/*/AndroidManifest.xml; do
  grep -oE 'package="[^"]+"' "$m" | head -1 | cut -d'"' -f2
done | sort -u | grep -v '^com\.valsalor\.live$' | paste -sd: -)

args=(-S src/main/res)
for d in $T/aar-res/*/; do args+=(-S "$d"); done

python3 scripts/merge_manifest.py src/main/AndroidManifest.xml $T/AndroidManifest.xml $T/aars/*/AndroidManifest.xml

mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M $T/AndroidManifest.xml "${args[@]}" -A src/main/assets \
  -I $FW -J $T/generated-sources/r -F $T/app-res.apk \
  --extra-packages "$pkgs"
