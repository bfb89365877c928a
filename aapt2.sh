#!/bin/sh
# Android resources + AAR classes for a plain Maven build. Run by mvn (exec-maven-plugin, phase
# generate-sources) from the project root: sh aapt2.sh pkg[:pkg...]  (packages to get a generated R)
# Needs Debian packages aapt (gives aapt2), android-framework-res, unzip.
#   in : target/aar/*.aar (maven-dependency-plugin copy-dependencies), src/main/AndroidManifest.xml, src/main/res
#   out: target/classes/                 classes of every AAR (classes.jar, libs/*.jar)
#        target/generated-sources/r/     R.java for each package in $1 and each AAR package that has resources
#        target/resources.ap_            resources + manifest, for Robolectric
#        target/test-classes/com/android/tools/test_config.properties   points Robolectric at them
set -eu
R_PACKAGES=$1            # pkg[:pkg...]: packages of own code with no hand-written R
FW=$(dpkg -L android-framework-res | grep '/framework-res\.apk$')
T=target A=target/aar F=target/aar-flat GEN=target/generated-sources/r
mkdir -p $T/classes $F $GEN $T/test-classes/com/android/tools
libs="" pkgs=":$R_PACKAGES"
for aar in $A/*.aar; do
  d=${aar%.aar} n=$(basename "$aar" .aar)
  if [ ! -d "$d" ]; then                       # first run after clean: unpack once
    unzip -qo "$aar" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d $T/classes; fi
    done
    if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then aapt2 compile --dir "$d/res" -o "$F/$n.zip"; fi
  fi
  if [ -f "$F/$n.zip" ]; then
    libs="$libs $F/$n.zip"
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
  fi
done
# SmartRefreshLayout's AARs are built against the support library: point them at AndroidX once (Jetify.java)
if [ -d $T/classes/com/scwang ] && [ ! -f $T/classes/com/scwang/.jetified ]; then
  java Jetify.java $T/classes/com/scwang && touch $T/classes/com/scwang/.jetified
fi
cat > $T/test-classes/com/android/tools/test_config.properties <<EOT
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
EOT
# nothing changed since the last run: keep R.java as is (javac then skips the big R files)
if [ -f $T/resources.ap_ ] && [ -n "$(ls -A $GEN)" ] &&
   [ -z "$(find src/main/res $(ls -d src/main/assets 2>/dev/null) src/main/AndroidManifest.xml pom.xml $A $(find src/main/java -name R.java) -newer $T/resources.ap_ | head -n 1)" ]; then
  exit 0
fi
rm -rf $GEN $F/app.zip; mkdir -p $GEN
# Pin every resource that the hand-written R classes number (ids always; other types where res/ or an AAR defines them)
# to that number: target/pub/values/public.xml is written here from the R classes. styleable entries are
# array indexes, not resource ids: they are never pinned.
mkdir -p $T/pub/values
defined=$T/defined.txt
{ for r in src/main/res $A/*/res; do
    [ -d "$r" ] || continue
    find "$r" -type f ! -path '*/values*' | sed -E 's|.*/([a-z]+)(-[^/]*)?/([^/.]+)(\.[^/]*)?$|\1/\3|'
    find "$r" -type f -path '*/values*' -name '*.xml' -exec cat {} + |
      sed -nE -e 's#.*<(string|color|dimen|style|bool|integer|drawable|attr)[ ][^>]*name="([^"]+)".*#\1/\2#p' \
              -e 's#.*<item[^>]*type="([a-z]+)"[^>]*name="([^"]+)".*#\1/\2#p' \
              -e 's#.*<item[^>]*name="([^"]+)"[^>]*type="([a-z]+)".*#\2/\1#p'
  done; } | sort -u > $defined
for j in $(grep -rlE '^public final class R(\$[a-z]+)? \{' src/main/java); do
  awk -v f="$j" 'BEGIN { n = f; sub(/.*\//, "", n); sub(/\.java$/, "", n); t = n; sub(/^R\$?/, "", t) }
       /static final class [a-z]+ \{/ { t = $0; sub(/.*class /, "", t); sub(/ .*/, "", t) }
       $1 == "public" && $4 == "int" && $6 == "=" { v = $7; sub(/;.*/, "", v); print t "/" $5 " " v }' "$j"
done | sort -u | awk -v d=$defined 'BEGIN { while ((getline l < d) > 0) def[l] = 1 }
     { split($1, p, "/"); if (p[1] != "styleable" && (p[1] == "id" || ($1 in def))) printf "    <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", p[1], p[2], $2 }' |
  sed -e '1i <?xml version="1.0" encoding="utf-8"?>\n<!-- written by aapt2.sh from the hand-written R classes -->\n<resources>' -e '$a </resources>' \
  > $T/pub/values/public.xml
aapt2 compile --dir src/main/res -o $F/app.zip
aapt2 compile --dir $T/pub -o $F/pub.zip
assets=""; if [ -d src/main/assets ]; then assets="-A src/main/assets"; fi
aapt2 link -o $T/resources.ap_ -I "$FW" $assets \
  --manifest src/main/AndroidManifest.xml --auto-add-overlay $libs -R $F/app.zip -R $F/pub.zip \
  --java $GEN --custom-package "${R_PACKAGES%%:*}" --extra-packages "${pkgs#:}"
