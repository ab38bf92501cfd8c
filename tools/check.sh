#!/bin/bash
# Development check: compiles every file of src/main/java with stubs/java and R, Kotlin first
# (kotlinc, which reads the Java files for their declarations), then Java (javac, every error), and
# prints the errors of the files whose paths contain one of the arguments (all errors without one).
# Run `mvn generate-sources` once before (it unpacks the AARs and writes R); with BUILD_DIR=target-x,
# `mvn -Dbuild.dir=target-x generate-sources` (after a `mvn compile` it also sees kapt's output).
cd "$(dirname "$0")/.."
B=${BUILD_DIR:-target}; T=$B/check; M=~/.m2/repository; K=$M/org/jetbrains/kotlin
mkdir -p $T
[ -s $T/cp.txt ] || mvn -q -Dbuild.dir=$B dependency:build-classpath -Dmdep.includeScope=compile -Dmdep.outputFile=$T/cp.txt >/dev/null
CP=$B/classes-aar:$(tr ':' '\n' < $T/cp.txt | grep -vE '/(org/robolectric/[a-z-]+/4|androidx/test|com/google/testparameterinjector|junit|org/hamcrest)/' | paste -sd:)
KC=$K/kotlin-compiler/1.9.24/kotlin-compiler-1.9.24.jar:$K/kotlin-stdlib/1.9.24/kotlin-stdlib-1.9.24.jar:$K/kotlin-script-runtime/1.9.24/kotlin-script-runtime-1.9.24.jar:$K/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar:$M/org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar:$M/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.5.0/kotlinx-coroutines-core-jvm-1.5.0.jar:$M/org/jetbrains/annotations/13.0/annotations-13.0.jar
filter() { if [ $# -eq 0 ]; then cat; else grep -E "$(IFS='|'; echo "$*")" ; fi; }
rm -rf $T/kt $T/java
G="$B/generated-sources/r"; [ -d $B/generated-sources/kapt/compile ] && G="$G $B/generated-sources/kapt/compile"
KT="src/main/java stubs/java $G"
java -Xmx2g -cp $KC org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -jvm-target 17 \
  -nowarn -cp $CP:$K/kotlin-stdlib/1.9.24/kotlin-stdlib-1.9.24.jar -d $T/kt $KT > $T/kotlin.log 2>&1
if grep -q 'error:' $T/kotlin.log; then
  echo "Kotlin: $(grep -c 'error:' $T/kotlin.log) errors"; grep 'error:' $T/kotlin.log | filter "$@"; exit 1
fi
find src/main/java stubs/java $G -name '*.java' > $T/java-files.txt
javac -nowarn -proc:none -Xmaxerrs 100000 -d $T/java -cp $T/kt:$CP @$T/java-files.txt > $T/java.log 2>&1
echo "Java: $(grep -c ': error:' $T/java.log) errors"; grep ': error:' $T/java.log | filter "$@"
