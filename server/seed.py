#!/usr/bin/env python3
"""Seed the test Parse Server with every AppXML row the app queries.

Uploads generated PNG images and JSON documents as Parse files (the server runs with
preserveFileName=true, so an image named a.png is served at <publicServerURL>/files/<appId>/a.png),
then creates one AppXML row per refCode: {refCode: Number, jsonFile: File, jsonChangeTag: String}.
Idempotent: existing AppXML rows with the same refCode are deleted first.
Finally the AppXML class-level permissions are set to public read-only.

Env: SERVER (default https://127.0.0.1:1337/parse, trusted through tls/server.crt), APP_ID, MASTER_KEY, CHANGE_TAG (default "1").
"""
import json
import os
import ssl
import struct
import sys
import urllib.parse
import urllib.request
import zlib

SERVER = os.environ.get("SERVER", "https://127.0.0.1:1337/parse")
TLS = ssl.create_default_context(cafile=os.path.join(os.path.dirname(os.path.abspath(__file__)), "tls", "server.crt"))
APP_ID = os.environ.get("APP_ID", "YOUR_PARSE_APP_ID")
MASTER_KEY = os.environ.get("MASTER_KEY", "test-master-key")
CHANGE_TAG = os.environ.get("CHANGE_TAG", "1")
OWN_PACKAGE = "com.telrania.lovecollages"


def req(method, path, body=None, ctype="application/json", params=None):
    url = SERVER + path
    if params:
        url += "?" + urllib.parse.urlencode(params)
    data = None
    if body is not None:
        data = body if isinstance(body, bytes) else json.dumps(body).encode()
    r = urllib.request.Request(url, data=data, method=method)
    r.add_header("X-Parse-Application-Id", APP_ID)
    r.add_header("X-Parse-Master-Key", MASTER_KEY)
    if data is not None:
        r.add_header("Content-Type", ctype)
    with urllib.request.urlopen(r, context=TLS) as resp:
        return json.loads(resp.read() or b"{}")


def png(w, h, rgba, hole=None):
    """Solid RGBA PNG; hole=(x0,y0,x1,y1) is made fully transparent (for frame foregrounds)."""
    rows = bytearray()
    for y in range(h):
        rows.append(0)
        for x in range(w):
            if hole and hole[0] <= x < hole[2] and hole[1] <= y < hole[3]:
                rows += bytes((0, 0, 0, 0))
            else:
                rows += bytes(rgba)

    def chunk(t, d):
        return struct.pack(">I", len(d)) + t + d + struct.pack(">I", zlib.crc32(t + d) & 0xFFFFFFFF)

    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 6, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(bytes(rows), 9)) + chunk(b"IEND", b""))


_ci = [0]
base_url = None


def image(name, w=64, h=64, hole=None):
    """Upload a PNG once; returns the relative name used in JSON (base_url + name = file URL)."""
    global base_url
    i = _ci[0]
    _ci[0] += 1
    c = ((40 + 67 * i) % 256, (200 + 101 * i) % 256, (90 + 37 * i) % 256, 255)  # a distinct colour each
    res = req("POST", "/files/" + name, png(w, h, c, hole), ctype="image/png")
    assert res["name"] == name, res  # preserveFileName must be on
    base_url = res["url"][: -len(urllib.parse.quote(name))]
    return name


def appxml(ref, doc_name, doc):
    res = req("POST", "/files/" + doc_name, json.dumps(doc, indent=1).encode())
    old = req("GET", "/classes/AppXML", params={"where": json.dumps({"refCode": ref}), "keys": "objectId"})
    for o in old.get("results", []):
        req("DELETE", "/classes/AppXML/" + o["objectId"])
    req("POST", "/classes/AppXML", {"refCode": ref, "jsonChangeTag": CHANGE_TAG,
                                    "jsonFile": {"__type": "File", "name": res["name"]}})
    print(f"refCode {ref:>5} -> {res['url']}")


def main():
    # images first, so base_url is known
    icons = [image(f"app_icon_{i}.png") for i in (1, 2, 3)]
    promo = [image(f"promo_icon_{i}.png") for i in (1, 2, 3)]
    banner_icon = [image(f"banner_icon_{i}.png") for i in (1, 2)]
    banner_new = [image(f"banner_new_{i}.png", 320, 100) for i in (1, 2)]
    pf_thumb = [image(f"pframe_thumb_{i}.png", 100, 150) for i in (1, 2)]
    pf_fg = [image(f"pframe_fg_{i}.png", 600, 900, hole=(40, 40, 560, 860)) for i in (1, 2)]
    lf_thumb = [image(f"lframe_thumb_{i}.png", 150, 100) for i in (1, 2)]
    lf_fg = [image(f"lframe_fg_{i}.png", 900, 600, hole=(40, 40, 860, 560)) for i in (1, 2)]
    st_cat = [image(f"sticker_cat_{i}.png") for i in (1, 2)]
    st = {c: [image(f"sticker_{c}_{i}.png", 128, 128) for i in (1, 2)] for c in (2011, 265)}
    ov_cat = [image(f"overlay_cat_{i}.png") for i in (1, 2)]
    ov = {c: [image(f"overlay_{c}_{i}.png", 300, 300) for i in (1, 2)] for c in (2701, 2702)}
    bg = {c: [image(f"bg_{c}_{i}.png", 200, 300) for i in (1, 2)] for c in (11951, 11952)}
    fx = {k: [image(f"fx_{k}_{i}.png", 200, 200) for i in (1, 2)] for k in ("borders", "bokeh", "lighting", "templates")}
    fx_thumb = [image(f"fx_templates_thumb_{i}.png", 100, 100) for i in (1, 2)]
    fx_fg = [image(f"fx_templates_fg_{i}.png", 400, 400, hole=(50, 50, 350, 350)) for i in (1, 2)]
    fx_banner = image("fx_banner.png", 320, 50)
    B = base_url
    store = "https://play.google.com/store/apps/details?id="

    apps = [{"name": "Test App One", "icon": icons[0], "appId": "com.example.testapp.one"},
            {"name": "Test App Two", "icon": icons[1], "appId": "com.example.testapp.two"},
            {"name": "This App (skipped)", "icon": icons[2], "appId": OWN_PACKAGE}]
    more_apps = {"iconUrl": B, "appUrl": store, "promoAds": apps}
    appxml(1613, "moreapps_1613.json", more_apps)          # MainActivity.loadMoreApp
    appxml(1662, "moreapps_1662.json", more_apps)          # FinalActivity.loadMoreApp
    appxml(561, "promo_561.json", {"iconUrl": B, "appUrl": store, "promoAds2": [
        {"name": "Promo One", "icon": promo[0], "appId": "com.example.promo.one"},
        {"name": "Promo Two", "icon": promo[1], "appId": "com.example.promo.two"},
        {"name": "Promo Three", "icon": promo[2], "appId": "com.example.promo.three"}]})
    appxml(539, "banners_539.json", {"imageUrl": B, "promoPackages": {"packages": [
        {"packageId": "com.example.banner.one", "packageDesc": "Banner one", "promoApp": "1",
         "icon": banner_icon[0], "imageNew": banner_new[0]},
        {"packageId": "com.example.banner.two", "packageDesc": "Banner two", "promoApp": "0",
         "icon": banner_icon[1], "imageNew": banner_new[1]},
        {"packageId": OWN_PACKAGE, "packageDesc": "own app, skipped", "promoApp": "1"},
        {"packageDesc": "no packageId, skipped"}]}})

    def frames(thumbs, fgs, w, h):
        return {"imageUrl": B, "templates": [
            {"thumbnail": thumbs[0], "foreground": fgs[0], "tap_x": 10, "tap_y": 20, "width": w, "height": h,
             "subFrames": [{"x": 40, "y": 40, "width": 250, "height": 300},
                           {"x": 300, "y": 400, "width": 250, "height": 300}]},
            {"thumbnail": thumbs[1], "foreground": fgs[1], "tap_x": 0, "tap_y": 0, "width": w, "height": h,
             "subFrames": [{"x": 60, "y": 60, "width": 400, "height": 400}]}]}
    appxml(1615, "frames_portrait_1615.json", frames(pf_thumb, pf_fg, 600, 900))
    appxml(1856, "frames_landscape_1856.json", frames(lf_thumb, lf_fg, 900, 600))

    def packs(ref, key, categories, items):
        """A category list (refCode ref) and, for each category id, its pack under the array key."""
        appxml(ref, f"{key}_categories_{ref}.json", {"imageUrl": B, "categories": categories})
        for c, imgs in items.items():
            appxml(c, f"{key}_{c}.json", {"imageUrl": B, key: [
                {"name": f"{key}_{c}_{i + 1}", "changeTag": "1", "image": n, "productId": f"{key[0]}{c}{i + 1}"}
                for i, n in enumerate(imgs)]})
    packs(201, "stickers", [
        {"name": "Hearts", "version": "1", "image": st_cat[0], "packageId": "hearts", "id": "2011"},
        {"name": "Roses", "version": "1", "image": st_cat[1], "packageId": "roses", "id": "265"}], st)
    packs(270, "overlays", [
        {"name": "Glow", "version": "1", "image": ov_cat[0], "packageId": "glow", "id": "2701"},
        {"name": "Sparkle", "version": "1", "image": ov_cat[1], "packageId": "sparkle", "id": "2702"}], ov)
    appxml(1195, "bg_categories_1195.json", {"categories": [
        {"name": "Pastel", "id": "11951"}, {"name": "Dark", "id": "11952"}]})
    for c, imgs in bg.items():
        appxml(c, f"backgrounds_{c}.json", {"imageurl": B, "wallpapers": [{"image": n} for n in imgs]})
    for ref, key in ((294, "borders"), (295, "bokeh"), (296, "lighting"), (297, "templates")):
        items = []
        for i, n in enumerate(fx[key]):
            it = {"name": f"{key}_{i + 1}", "changeTag": "1", "image": n, "productId": f"{key}{i + 1}"}
            if key == "templates":
                it.update({"thumbnail": fx_thumb[i], "foreground": fx_fg[i]})
            items.append(it)
        appxml(ref, f"effects_{ref}.json", {"imageUrl": B, "banner": fx_banner, key: items})

    req("PUT", "/schemas/AppXML", {"classLevelPermissions": {
        "find": {"*": True}, "get": {"*": True}, "count": {"*": True}, "create": {}, "update": {},
        "delete": {}, "addField": {}, "protectedFields": {"*": []}}})
    print("image base URL:", B)


if __name__ == "__main__":
    sys.exit(main())
