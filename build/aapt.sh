#!/bin/bash
# Makes R (app package, resources, app.resources and every AAR package) and the resource APK
# that Robolectric reads, with Debian's aapt.
set -e
cd "$(dirname "$0")/.."
out=target/aapt; rm -rf $out/res $out/gen; mkdir -p $out/res $out/gen target/classes
res=(-S src/main/res); pkgs=resources:app.resources
for a in target/aar/*.aar; do
  n=$(basename $a .aar); d=target/aar/$n; rm -rf $d; unzip -q -o -d $d $a
  unzip -q -o -d target/classes $d/classes.jar -x 'META-INF/*' 2>/dev/null || true
  if [ -d $d/res ] && [ -n "$(ls $d/res)" ]; then
    cp -r $d/res $out/res/$n
    # aapt reads <item type="id"> where newer tools write <id>, and its framework (API 29) has no android:lStar
    find $out/res/$n -name '*.xml' -exec sed -i -E 's#<id ([^>]*)/>#<item type="id" \1/>#g; /<attr name="android:lStar"\/>/d' {} +
    res+=(-S $out/res/$n)
    pkgs+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $out/gen -F $out/resources.ap_ --extra-packages $pkgs
cp src/main/AndroidManifest.xml $out/
# the lStar line dropped above: its index reads the library's own lStar attribute instead, which no color sets
find $out/gen -name R.java -exec sed -i -E 's/(public static final int ColorStateListItem_lStar = ([0-9]+);)/\1 public static final int ColorStateListItem_android_lStar = \2;/' {} +
