#!/usr/bin/env bash
# Starts the app in its host (Robolectric, sdk 35) and drives it with the commands read from
# standard input (see README). REMOTE_CONFIG names the Remote Config stand-in's values file.
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
(cd "$here" && mvn -q -B -DskipTests test-compile dependency:build-classpath \
    -Dmdep.outputFile=target/cp.txt -Dmdep.includeScope=test </dev/null)
opts=()
if [ -n "${REMOTE_CONFIG:-}" ]; then
    opts+=("-Dremoteconfig.file=$(realpath "$REMOTE_CONFIG")")
fi
t="$here/target"
exec java -Drobolectric.usePreinstrumentedJars=false "${opts[@]}" \
    -cp "$t/classes:$t/test-classes:$t/monitor/classes.jar:$(cat "$t/cp.txt")" \
    org.junit.runner.JUnitCore com.jaldaren.stopwatch.simple.AppHost
