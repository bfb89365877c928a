#!/bin/sh
# Copies the main sources (src/main/java and stubs/) into target/src, the compile root of the build, leaving out the
# files named in $1 (paths under src/main/java, whitespace-separated: the pom's excluded.sources, files that don't compile
# yet). Run by mvn (exec-maven-plugin, phase generate-sources) from the project root.
set -eu
OUT=target/src
rm -rf $OUT; mkdir -p $OUT
cp -rp src/main/java/. $OUT/
if [ -d stubs ]; then cp -rp stubs/. $OUT/; fi
for f in $1; do rm -f "$OUT/$f"; done
