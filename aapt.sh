#!/bin/bash
# Run by pom.xml (generate-sources): unzips each AAR that Maven copied to target/aar, puts its
# classes into target/classes, makes R for the app and each library with Debian's aapt, and tells
# Robolectric where the manifest and the resource table are.
set -e
out=target
res=(-S src/main/res)
packages=
for aar in $out/aar/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
  if [ -d "$dir/res" ]; then
    # aapt v1 reads an id declared as <item type="id">, not as <id>.
    grep -rl '<id name=' "$dir/res" | xargs -r sed -i 's/<id name=/<item type="id" name=/'
    res+=(-S "$dir/res")
    packages+=:$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d $out/classes -x 'META-INF/*'
  done
done
mkdir -p $out/generated-sources/r $out/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $out/generated-sources/r -F $out/resources.ap_ --extra-packages "${packages#:}"
cat > $out/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$out/resources.ap_
android_custom_package=com.smart.sms.collection.nav
PROPS
