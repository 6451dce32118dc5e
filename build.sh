#!/bin/sh
# Builds the app and runs its test.
set -e
T=target C=node_modules/@capacitor/android/capacitor/src/main
npm ci -s
mkdir -p $T/classes/com/android/tools
echo "<project><modelVersion>4.0.0</modelVersion><groupId>a</groupId><artifactId>a</artifactId><version>1</version><dependencies>$(
printf '<dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version><type>%s</type></dependency>' \
 androidx.appcompat appcompat 1.4.2 aar androidx.coordinatorlayout coordinatorlayout 1.2.0 aar androidx.webkit webkit 1.4.0 aar \
 org.apache.cordova framework 10.1.1 aar org.robolectric robolectric 4.18.1 jar org.robolectric android-all 14-robolectric-10818077 jar junit junit 4.13.2 jar
)</dependencies></project>" > $T/pom.xml
mvn -q -f $T/pom.xml dependency:copy-dependencies -DoutputDirectory=lib
for a in $T/lib/*.aar; do n=${a%.aar}; unzip -qo $a -d $n; cp $n/classes.jar $n.jar; done
for r in $T/lib/*/res $C/res src/main/res; do aapt2 compile --dir $r -o $T/$(echo $r | tr / _).zip; done
aapt2 link -o $T/app.ap_ -I $T/lib/android-all-*.jar --manifest src/main/AndroidManifest.xml $T/*.zip -A src/main/assets -A $C/assets \
 --java $T/gen --custom-package com.getcapacitor.android --extra-packages $(sed -n 's/.*package="\([^"]*\).*/\1/p' $T/lib/*/AndroidManifest.xml | paste -sd:)
echo android_resource_apk=$T/app.ap_ > $T/classes/com/android/tools/test_config.properties
javac -d $T/classes -cp "$T/lib/*" $(find src $C/java $T/gen -name '*.java')
java -cp "$T/classes:$T/lib/*" org.junit.runner.JUnitCore com.selmevel.app.MainActivityTest
