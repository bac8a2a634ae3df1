#!/bin/bash
# Run by Maven (generate-sources) after maven-dependency-plugin copied the AARs to target/aars/{main,test}.
# Puts each AAR's classes on the class path, links all resources with aapt2 (R.java for the app and
# every library package) and writes Robolectric's binary-resources config.
set -euo pipefail; shopt -s nullglob
cd "$(dirname "$0")"; T=target; FW=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aarx $T/flat $T/generated-sources/r
mkdir -p $T/aarx $T/flat $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
# ARouter 1.5.2 was built for the support library; Gradle's Jetifier rewrites it to androidx. Run that Jetifier ($1: its
# class path, from exec-maven-plugin) on arouter-api (unpacked below like the other AARs) and on arouter-compiler, written
# anew into the local repository ($2) on every build for maven-compiler-plugin's annotationProcessorPaths.
V=1.5.2; R=$2/com/alibaba/arouter-compiler/$V-jetified; rm -rf $R; mkdir -p $T/aars/main $R
java -cp "$1" Jetify.java $T/ap/arouter-api-$V.aar $T/aars/main/arouter-api-$V.aar $T/ap/arouter-compiler-$V.jar $R/arouter-compiler-$V-jetified.jar
sed "s#<version>$V</version>#<version>$V-jetified</version>#" $T/ap/arouter-compiler-$V.pom > $R/arouter-compiler-$V-jetified.pom
pkgs=""; overlays=""
for aar in $T/aars/main/*.aar $T/aars/test/*.aar; do
  n=$(basename "$aar" .aar); d=$T/aarx/$n; unzip -qo "$aar" -d $d
  out=$T/classes; [[ $aar == */test/* ]] && out=$T/test-classes
  for j in $d/classes.jar $d/libs/*.jar; do unzip -qo "$j" -d $out; done
  if [ -n "$(ls -A $d/res 2>/dev/null)" ]; then
    aapt2 compile --dir $d/res -o $T/flat/$n.zip
    overlays="$overlays -R $T/flat/$n.zip"
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)"
  fi
done
aapt2 compile --dir src/main/res -o $T/flat/app.zip
aapt2 link -I $FW --manifest src/main/AndroidManifest.xml -A src/main/assets --auto-add-overlay \
  --java $T/generated-sources/r --extra-packages "com.zenvatro.lib_pictureselect:com.zenvatro.modulefreevideoedit$pkgs" -o $T/resources.ap_ $overlays -R $T/flat/app.zip
# ButterKnife's Gradle plugin gives the editor module R2, a copy of its R (ids as constants for annotations)
E=$T/generated-sources/r/com/zenvatro/modulefreevideoedit; sed 's/\bclass R\b/class R2/; s/private R()/private R2()/' $E/R.java > $E/R2.java
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.ll.dailydrama
P
