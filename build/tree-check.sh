#!/usr/bin/env bash
# Whole-tree check: compiles every Java file of the tree (src/main/java, stubs/, generated R),
# build exclusions ignored, without failing, and prints the number of errors per folder.
# Usage: bash build/tree-check.sh [--list]   (--list also prints every error to target/tree-check.log)
set -uo pipefail
cd "$(dirname "$0")/.."
mvn -q -DskipTests generate-sources dependency:build-classpath \
    -Dmdep.outputFile=target/classpath.txt -Dmdep.includeScope=test >/dev/null || exit 1
out=target/tree-check
rm -rf "$out"; mkdir -p "$out/classes"
find src/main/java stubs target/generated-sources/aapt -name '*.java' 2>/dev/null > "$out/files.txt"
javac -proc:none -encoding UTF-8 -nowarn -Xmaxerrs 100000 \
    -cp "target/classes:$(cat target/classpath.txt)" -d "$out/classes" @"$out/files.txt" \
    > target/tree-check.log 2>&1
total=$(grep -c ': error:' target/tree-check.log)
echo "Whole-tree check: $(wc -l < "$out/files.txt") files, $total errors"
grep ': error:' target/tree-check.log | sed 's/\.java:.*//' | xargs -r -n1 dirname \
    | sort | uniq -c | sort -rn | awk '{printf "%7d  %s\n", $1, $2}'
exit 0
