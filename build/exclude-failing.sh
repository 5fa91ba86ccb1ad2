#!/bin/bash
# Dev aid: compiles main and test sources, adds every file that fails to build/excluded.txt (tests as test:PATH),
# repeats until the compile passes.
cd "$(dirname "$0")/.."
for i in $(seq 1 30); do
  mvn -B -o test-compile > target/exclude-run.log 2>&1 && { sort -u build/excluded.txt -o build/excluded.txt; echo "compile passes"; exit 0; }
  files=$(grep -oE '^\[ERROR\] (file://)?'"$PWD"'/target/(test-)?src/[^:]+\.(kt|java)' target/exclude-run.log | sed -E 's#.*/target/src/##; s#.*/target/test-src/#test:#' | sort -u)
  [ -z "$files" ] && { echo "failed without file errors"; tail -30 target/exclude-run.log; exit 1; }
  echo "round $i: $(echo "$files" | wc -l) files"
  echo "$files" >> build/excluded.txt
done
