#!/usr/bin/env python3
"""Merges the libraries' manifests into the app's, as the Android build's manifest merger does: the
components (activities, services, providers, receivers) and permissions that each AAR declares are
added to the app's manifest, with ${applicationId} replaced by the app's package.
Usage: merge_manifest.py APP_MANIFEST OUT AAR_MANIFEST..."""
import re
import sys

ANDROID = "http://schemas.android.com/apk/res/android"
COMPONENTS = re.compile(r"<(activity|activity-alias|service|provider|receiver)\b[^>]*?(/>|>.*?</\1>)", re.S)
PERMISSION = re.compile(r"<uses-permission\b[^>]*/>", re.S)

app_path, out_path, libs = sys.argv[1], sys.argv[2], sys.argv[3:]
app = open(app_path, encoding="utf-8").read()
package = re.search(r'package="([^"]+)"', app).group(1)
have = set(re.findall(r'android:name="([^"]+)"', app))
components, permissions = [], []
for lib in libs:
    text = re.sub(r"<!--.*?-->", "", open(lib, encoding="utf-8").read(), flags=re.S)
    text = re.sub(r'\s+tools:\w+="[^"]*"', "", text.replace("${applicationId}", package))
    prefix = re.search(r'xmlns:(\w+)="%s"' % ANDROID, text)
    if prefix and prefix.group(1) != "android":
        text = text.replace(prefix.group(1) + ":", "android:")
    for found, pattern in ((components, COMPONENTS), (permissions, PERMISSION)):
        for match in pattern.finditer(text):
            name = re.search(r'android:name="([^"]+)"', match.group(0)).group(1)
            if name not in have:
                have.add(name)
                found.append(match.group(0))
app = app.replace("</application>", "\n".join(components) + "\n    </application>", 1)
app = re.sub(r"(<application\b)", "\n".join(permissions) + "\n\n    \\1", app, count=1)
open(out_path, "w", encoding="utf-8").write(app)
