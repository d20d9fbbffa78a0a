#!/usr/bin/env bash
# Runs in build/android-libs (process-resources): unpacks every AAR that maven-dependency-plugin
# copied to target/aars into target/aar/<artifact>, makes their classes this module's own, and
# patches the aapt2-only forms in their res/ that Debian's aapt rejects.
set -euo pipefail
mkdir -p target/classes target/aar
for aar in target/aars/*.aar; do
    dir=target/aar/$(basename "$aar" .aar)
    if [ -d "$dir" ] && [ "$dir" -nt "$aar" ]; then continue; fi
    rm -rf "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d target/classes; fi
    done
    if [ -d "$dir/res" ]; then
        find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
            -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
        find "$dir/res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
done
