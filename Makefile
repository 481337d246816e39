R = src/main/java/com/quaviria/turtle/street/fighting/R.java
# The name=value pairs of an R.java, comments and white space aside.
PAIRS = perl -0777 -ne 's{/\*.*?\*/}{}gs; s/\s*([=,{}])\s*/$$1/g; print "$$1=$$2\n" while /(\w+)=([^;]+);/g'

.PHONY: build/app.apk test

build/app.apk:
	mkdir -p build
	aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -I /usr/share/android-framework-res/framework-res.apk -J build -F $@
	javac -d build/classes $(R)

test: build/app.apk
	@f=0; $(PAIRS) $(R) > build/ids; $(PAIRS) build/R.java | diff build/ids - || { echo FAIL: ids; f=1; }; \
	aapt dump badging $< | grep -q "label='Program' icon='res/drawable/app_icon.png' banner='res/drawable/app_banner.png'" || { echo FAIL: badging; f=$$((f+1)); }; \
	echo "$$((2-f)) passed, $$f failed"; [ $$f = 0 ]
