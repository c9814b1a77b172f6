#!/usr/bin/env bash
# Unpacks every AAR that Maven copied to target/aars and merges their classes.jar into target/aar-classes
# (the old support library first, so that AndroidX wins where both hold a class); compiles src/main/res with
# every AAR's res/ into the resource APK and the R classes (Debian's aapt); writes the test_config.properties
# through which Robolectric finds the manifest, resources and assets.
set -euo pipefail
export LC_ALL=C.UTF-8  # asset file names and texts are UTF-8
cd "$(dirname "$0")/.."
base=$(pwd)
t=${1:-$base/target}  # the build directory
out=$t/generated-sources/r
classes=$t/aar-classes
if [ ! -d "$classes" ] || [ -n "$(find "$t/aars" -name '*.aar' -newer "$classes")" ]; then
  rm -rf "$classes" && mkdir -p "$classes"
  for f in "$t"/aars/com.android.support-*.aar $(ls "$t"/aars/*.aar | grep -v /com.android.support-); do
    d=${f%.aar}
    rm -rf "$d" && mkdir -p "$d" && (cd "$d" && jar xf "$f")
    (cd "$classes" && jar xf "$d/classes.jar")
  done
fi
rm -rf "$out"
mkdir -p "$out" src/main/assets "$t/test-classes/com/android/tools"
res=(-S src/main/res)
pkgs=com.dalbelia.basemodule:com.dalbelia.yhxy:com.dalbelia.ad
for d in "$t"/aars/*/; do
  d=${d%/}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # the old support library's R fields come from AndroidX's resources of the same names
    case "$d" in */com.android.support-*) ;; *) res+=(-S "$d/res") ;; esac
    pkgs+=:$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*package="\([^"]*\)".*/\1/p')
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$out" -F "$t/resources.apk" -A src/main/assets \
  --ignore-assets '!.svn:!.git:!.ds_store:!*.scc:.*:<dir>_*:!CVS:!thumbs.db:!picasa.ini:!*~:<dir>html' \
  --extra-packages "$pkgs"
# aapt refuses non-ASCII asset file names, so the articles (assets/html, named by their titles) are
# added to the resource APK afterwards
(cd src/main && jar uMf "$t/resources.apk" assets/html)
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_resources=$base/src/main/res
android_merged_assets=$base/src/main/assets
android_resource_apk=$t/resources.apk
android_custom_package=com.news.wangyueche
PROPS
