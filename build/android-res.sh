#!/bin/bash
# Unpacks the AAR dependencies (copied to target/aar by Maven): their classes go to target/classes,
# their resources are linked with the app's by aapt, which writes R.java for the app and each library.
set -eu
cd "$(dirname "$0")/.."
t=target
mkdir -p $t/classes $t/generated-sources/r
res=(-S src/main/res) pkgs=()
for aar in $t/aar/*.aar; do
  d=${aar%.aar}
  rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
  [[ -f $d/classes.jar ]] && unzip -qo "$d/classes.jar" -d $t/classes -x 'META-INF/*' 2>&1 | grep -v caution || true
  for j in "$d"/libs/*.jar; do [[ -f $j ]] && unzip -qo "$j" -d $t/classes -x 'META-INF/*' 2>&1 | grep -v caution || true; done
  if [[ -d $d/res ]] && [[ -n $(ls -A "$d/res") ]]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" \
  ${extra:+--extra-packages "$extra"} -I /usr/share/android-framework-res/framework-res.apk \
  -J $t/generated-sources/r -F $t/resources.ap_
