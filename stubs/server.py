#!/usr/bin/env python3
# Local stand-in for the app's own server and for the two property news feeds, for local runs only;
# it is NOT the real server. Python 3 standard library only. It answers the JSON API under /api/v1/,
# the /dashboard web pages the app opens (with the web-bridge session cookie), the files its URLs
# point to (/files/...) and two RSS 2.0 feeds (/rss/detik, /rss/kompas). State lives in memory,
# seeded at start from stubs/data.json; nothing is written back.
# Start: python3 stubs/server.py PORT      (listens on 127.0.0.1:PORT)
import email.parser
import email.policy
import email.utils
import hashlib
import hmac
import json
import math
import os
import re
import secrets
import sys
import threading
from datetime import datetime, timedelta
from html import escape
from http.cookies import SimpleCookie
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
FMT = "%Y-%m-%d %H:%M:%S"
LOCK = threading.Lock()
TOKENS = {}                     # API token -> user id
WEB_SESSIONS = {}               # web session id (cookie value) -> user id
COOKIE_NAME = "SVWEBSESS"
UNIT_M2 = {"m2": 1, "ha": 10000, "are": 100}
UTILITY = ("Ada", "Tidak Ada")
MONTHS = "Januari Februari Maret April Mei Juni Juli Agustus September Oktober November Desember".split()


class ApiError(Exception):
    def __init__(self, status, message):
        super().__init__(message)
        self.status, self.message = status, message


def seed_dates(v, t0):
    """Turns every "now-<n>m|h|d" in the seed into a date that long before t0."""
    if isinstance(v, dict):
        return {k: seed_dates(x, t0) for k, x in v.items()}
    if isinstance(v, list):
        return [seed_dates(x, t0) for x in v]
    m = re.fullmatch(r"now-(\d+)([mhd])", v) if isinstance(v, str) else None
    if not m:
        return v
    unit = {"m": "minutes", "h": "hours", "d": "days"}[m[2]]
    return (t0 - timedelta(**{unit: int(m[1])})).strftime(FMT)


def pw_hash(password, salt):
    return hashlib.pbkdf2_hmac("sha256", password.encode(), salt.encode(), 20000).hex()


with open(os.path.join(HERE, "data.json"), encoding="utf-8") as fh:
    D = seed_dates(json.load(fh), datetime.now().replace(microsecond=0))
FILES = {}
for _n in os.listdir(os.path.join(HERE, "files")):
    with open(os.path.join(HERE, "files", _n), "rb") as fh:
        FILES[_n] = fh.read()
for _u in D["users"]:
    _u["salt"] = secrets.token_hex(8)
    _u["pw_hash"] = pw_hash(_u.pop("password"), _u["salt"])


# ─── helpers ─────────────────────────────────────────────────────────────────

def now():
    return datetime.now().strftime(FMT)


def next_id(rows):
    return max((x["id"] for x in rows), default=0) + 1


def find(rows, **kw):
    return next((x for x in rows if all(x.get(k) == v for k, v in kw.items())), None)


def file_url(r, name):
    return r["base"] + "/files/" + name if name else None


def is_pdf(name):
    return bool(name) and name.lower().endswith(".pdf")


def fmt_num(x):
    """Indonesian number text: 8000 -> "8.000", 1.5 -> "1,5"."""
    if x is None:
        return "-"
    if float(x) == int(x):
        return "{:,}".format(int(x)).replace(",", ".")
    return "{:,.2f}".format(x).rstrip("0").rstrip(".").replace(",", "_").replace(".", ",").replace("_", ".")


def date_group(s):
    d = datetime.strptime(s, FMT).date()
    today = datetime.now().date()
    if d == today:
        return "HARI INI"
    if d == today - timedelta(days=1):
        return "KEMARIN"
    return ("%d %s %d" % (d.day, MONTHS[d.month - 1], d.year)).upper()


def words_match(q, *fields):
    hay = " ".join(str(f) for f in fields if f).lower()
    return all(w in hay for w in q.lower().split())


def user_assets(u):
    return [a for a in D["assets"] if a["tenant_id"] == u["tenant_id"] and u["tenant_id"] is not None]


def get_asset(u, asset_id):
    try:
        asset_id = int(asset_id)
    except (TypeError, ValueError):
        raise ApiError(400, "ID aset tidak valid.")
    a = find(user_assets(u), id=asset_id)
    if a is None:
        raise ApiError(404, "Aset tidak ditemukan.")
    return a


def status_of(a):
    return find(D["statuses"], id=a.get("status_id")) or {}


def type_name(a):
    return (find(D["categories"], slug=a.get("category")) or {}).get("name")


def area_m2(a):
    return (a.get("area_size") or 0) * UNIT_M2.get(a.get("area_unit") or "m2", 1)


def value_of(a):
    if a.get("area_size") is None or a.get("price_per_unit") is None:
        return None
    return a["area_size"] * a["price_per_unit"]


def cover_url(r, a):
    photos = [p for p in D["photos"] if p["asset_id"] == a["id"]]
    cover = next((p for p in photos if p["is_cover"]), photos[0] if photos else None)
    return file_url(r, cover["file"]) if cover else None


def geojson(a):
    ring = [[lng, lat] for lat, lng in a.get("polygon") or []]
    if len(ring) < 3:
        return None
    return json.dumps({"type": "Polygon", "coordinates": [ring + [ring[0]]]})


def polygon_area_m2(points):
    """Shoelace on a local flat projection; points are [lat, lng]."""
    if len(points) < 3:
        return None
    lat0 = math.radians(sum(p[0] for p in points) / len(points))
    xy = [(math.radians(p[1]) * 6371000 * math.cos(lat0), math.radians(p[0]) * 6371000) for p in points]
    s = sum(xy[i][0] * xy[i - 1][1] - xy[i - 1][0] * xy[i][1] for i in range(len(xy)))
    return round(abs(s) / 2, 1)


def asset_summary(r, a, with_updated):
    st = status_of(a)
    o = {"id": a["id"], "name": a["name"], "status_name": st.get("name"), "status_color": st.get("color"),
         "certificate_type": a.get("certificate_type"), "code": a.get("code"), "area_size": a.get("area_size"),
         "area_unit": a.get("area_unit") or "m2", "estimated_value": value_of(a), "city": a.get("city"),
         "province": a.get("province"), "cover_photo_url": cover_url(r, a)}
    if with_updated:
        o["updated_at"] = a.get("updated_at")
    return o


def map_point(a):
    st = status_of(a)
    return {"id": a["id"], "name": a["name"], "status_name": st.get("name"), "status_color": st.get("color"),
            "certificate_type": a.get("certificate_type"), "code": a.get("code"), "latitude": a.get("latitude"),
            "longitude": a.get("longitude"), "city": a.get("city"), "province": a.get("province"),
            "area_size": a.get("area_size"), "area_unit": a.get("area_unit") or "m2",
            "estimated_value": value_of(a), "boundary_geojson": geojson(a)}


def doc_size_kb(name):
    return max(1, math.ceil(len(FILES.get(name, b"")) / 1024))


def add_history(a, kind, title, before=None, after=None, unit=None, delta=None, positive=True):
    D["history"].append({"id": next_id(D["history"]), "asset_id": a["id"], "type": kind, "title": title,
                         "changed_at": now(), "value_before": before, "value_after": after, "value_unit": unit,
                         "change_delta": delta, "delta_positive": positive})


def new_asset(u, name, cert, points, area=None):
    """Creates an asset from field points ([lat, lng] pairs); status Proses, version 1."""
    t = now()
    aid = next_id(D["assets"])
    lat = sum(p[0] for p in points) / len(points) if points else None
    lng = sum(p[1] for p in points) / len(points) if points else None
    a = {"id": aid, "tenant_id": u["tenant_id"], "name": name, "code": "SVA-%03d" % aid, "category": None,
         "status_id": (find(D["statuses"], slug="proses") or D["statuses"][0])["id"], "description": None,
         "address": None, "village": None, "district": None, "city": None, "province": None,
         "latitude": lat, "longitude": lng, "polygon": points if len(points) >= 3 else [],
         "boundary_north": None, "boundary_south": None, "boundary_east": None, "boundary_west": None,
         "area_size": area if area is not None else polygon_area_m2(points), "area_unit": "m2",
         "price_per_unit": None, "certificate_type": cert or None, "certificate_number": None,
         "certificate_holder": None, "tax_object_number": None, "sppt_file": None, "map_file": None,
         "video_file": None, "electricity_connection": None, "water_connection": None, "road_access": None,
         "drainage": None, "created_at": t, "updated_at": t,
         "versions": [{"v": 1, "at": t, "by": u["id"], "note": "Data awal aset", "changes": []}]}
    D["assets"].append(a)
    return a


# ─── API endpoints (each gets the request dict r, returns (status, json dict)) ───

def user_json(r, u):
    return {"id": u["id"], "name": u["name"], "email": u["email"], "role": u["role"],
            "avatar_url": file_url(r, u.get("avatar"))}


def tenant_json(u):
    t = find(D["tenants"], id=u["tenant_id"])
    return None if t is None else {"id": t["id"], "name": t["name"], "slug": t["slug"], "status": t["status"]}


def api_login(r):
    b = r["json"]
    email_, password = str(b.get("email") or "").strip().lower(), str(b.get("password") or "")
    if not email_ or not password:
        raise ApiError(422, "Email dan password wajib diisi.")
    u = next((x for x in D["users"] if x["email"].lower() == email_), None)
    if u is None or not hmac.compare_digest(u["pw_hash"], pw_hash(password, u["salt"])):
        raise ApiError(401, "Email atau password salah.")
    token = secrets.token_hex(32)
    TOKENS[token] = u["id"]
    return 200, {"success": True, "message": "Berhasil masuk.", "token": token,
                 "user": user_json(r, u), "tenant": tenant_json(u)}


def api_register(r):
    b = r["json"]
    name, company = str(b.get("name") or "").strip(), str(b.get("company_name") or "").strip()
    email_, password = str(b.get("email") or "").strip(), str(b.get("password") or "")
    if not name or not company or not email_ or not password:
        raise ApiError(422, "Nama, nama perusahaan, email dan password wajib diisi.")
    if not re.fullmatch(r"[^@\s]+@[^@\s]+\.[^@\s]+", email_):
        raise ApiError(422, "Format email tidak valid.")
    if len(password) < 8:
        raise ApiError(422, "Password minimal 8 karakter.")
    if password != b.get("password_confirmation"):
        raise ApiError(422, "Konfirmasi password tidak cocok.")
    if any(x["email"].lower() == email_.lower() for x in D["users"]):
        raise ApiError(409, "Email sudah terdaftar. Silakan masuk.")
    tid = next_id(D["tenants"])
    D["tenants"].append({"id": tid, "name": company, "slug": re.sub(r"[^a-z0-9]+", "-", company.lower()).strip("-"),
                         "status": "active", "plan": "Gratis"})
    salt = secrets.token_hex(8)
    D["users"].append({"id": next_id(D["users"]), "tenant_id": tid, "name": name, "email": email_, "role": "owner",
                       "avatar": None, "salt": salt, "pw_hash": pw_hash(password, salt)})
    return 201, {"success": True, "message": "Pendaftaran berhasil! Silakan masuk dengan email dan password Anda."}


def api_me(r):
    u = r["user"]
    t = find(D["tenants"], id=u["tenant_id"])
    return 200, {"success": True, "user": user_json(r, u), "tenant": tenant_json(u),
                 "plan": {"name": t["plan"]} if t else None}


def api_logout(r):
    TOKENS.pop(r["token"], None)
    return 200, {"success": True, "message": "Berhasil keluar."}


def api_home(r):
    assets = sorted(user_assets(r["user"]), key=lambda a: (a["updated_at"], a["id"]), reverse=True)
    ids = {a["id"] for a in assets}
    summary = {"total_value": sum(value_of(a) or 0 for a in assets), "total_assets": len(assets),
               "total_area_m2": sum(area_m2(a) for a in assets),
               "total_documents": sum(1 for d in D["documents"] if d["asset_id"] in ids)}
    return 200, {"success": True, "summary": summary,
                 "assets": [asset_summary(r, a, False) for a in assets],
                 "map_points": [map_point(a) for a in assets],
                 "map_config": {"provider": "leaflet", "google_maps_key": ""}}


def api_asset_list(r):
    q, cert, sort = r["q"].get("q", "").strip(), r["q"].get("cert", ""), r["q"].get("sort", "newest")
    assets = user_assets(r["user"])
    shown = [a for a in assets
             if (not cert or (a.get("certificate_type") or "").lower() == cert.lower())
             and (not q or words_match(q, a["name"], a.get("code"), a.get("address"), a.get("village"),
                                       a.get("district"), a.get("city"), a.get("province"), type_name(a)))]
    keys = {"value_desc": lambda a: (value_of(a) or 0, a["id"]), "area_desc": lambda a: (area_m2(a), a["id"])}
    shown.sort(key=keys.get(sort, lambda a: (a["created_at"], a["id"])), reverse=True)
    meta = {"total_assets": len(assets), "total_value": sum(value_of(a) or 0 for a in assets),
            "total_area_m2": sum(area_m2(a) for a in assets), "shown_count": len(shown)}
    return 200, {"success": True, "meta": meta, "assets": [asset_summary(r, a, True) for a in shown]}


def api_asset_detail(r):
    a = get_asset(r["user"], r["q"].get("id"))
    st = status_of(a)
    asset = {k: a.get(k) for k in (
        "id", "name", "code", "status_id", "description", "created_at", "updated_at", "latitude", "longitude",
        "address", "village", "district", "city", "province", "boundary_north", "boundary_south",
        "boundary_east", "boundary_west", "area_size", "area_unit", "price_per_unit", "certificate_type",
        "certificate_number", "certificate_holder", "tax_object_number", "electricity_connection",
        "water_connection", "road_access", "drainage")}
    asset.update({"type_name": type_name(a), "status_name": st.get("name"), "status_color": st.get("color"),
                  "current_version": len(a["versions"]), "boundary_geojson": geojson(a),
                  "map_file_url": file_url(r, a.get("map_file")), "video_file_url": file_url(r, a.get("video_file")),
                  "polygon_points": [{"lat": p[0], "lng": p[1]} for p in a.get("polygon") or []],
                  "estimated_value": value_of(a), "sppt_file_url": file_url(r, a.get("sppt_file"))})
    photos = [p for p in D["photos"] if p["asset_id"] == a["id"]]
    by_id = {p["id"]: p for p in D["photos"]}
    entries = sorted((e for e in D["point_entries"] if e["asset_id"] == a["id"]), key=lambda e: e["point_index"])
    return 200, {
        "success": True, "asset": asset,
        "photos": [{"id": p["id"], "url": file_url(r, p["file"]), "is_cover": p["is_cover"],
                    "uploaded_at": p["uploaded_at"], "point_index": p["point_index"]} for p in photos],
        "documents": [{"id": d["id"], "document_type": d["document_type"], "file_url": file_url(r, d["file"]),
                       "is_pdf": is_pdf(d["file"]), "original_filename": d["original_filename"],
                       "file_size_kb": doc_size_kb(d["file"]), "uploaded_at": d["uploaded_at"]}
                      for d in D["documents"] if d["asset_id"] == a["id"]],
        "pbb_payments": [{"id": p["id"], "tax_year": p["tax_year"], "file_url": file_url(r, p["file"]),
                          "is_pdf": is_pdf(p["file"]), "original_filename": p["original_filename"],
                          "uploaded_at": p["uploaded_at"]}
                         for p in sorted(D["pbb_payments"], key=lambda p: -p["tax_year"]) if p["asset_id"] == a["id"]],
        "point_entries": [{"point_index": e["point_index"], "id": e["id"], "latitude": e["latitude"],
                           "longitude": e["longitude"], "notes": e["notes"], "created_at": e["created_at"],
                           "created_by_name": (find(D["users"], id=e["created_by"]) or {}).get("name"),
                           "photos": [{"id": i, "url": file_url(r, by_id[i]["file"]),
                                       "original_filename": by_id[i]["original_filename"]}
                                      for i in e["photos"] if i in by_id]} for e in entries]}


def api_edit_meta(r):
    return 200, {"success": True, "statuses": [{"id": s["id"], "name": s["name"]} for s in D["statuses"]],
                 "cert_types": D["cert_types"]}


TEXT_FIELDS = ("name", "code", "description", "address", "province", "city", "district", "village",
               "boundary_north", "boundary_south", "boundary_east", "boundary_west", "certificate_type",
               "certificate_number", "certificate_holder", "tax_object_number", "electricity_connection",
               "water_connection", "road_access", "drainage", "area_unit")
NUM_FIELDS = ("latitude", "longitude", "area_size", "price_per_unit")


LABELS = {"name": "Nama", "code": "Kode", "description": "Deskripsi", "address": "Alamat", "province": "Provinsi",
          "city": "Kota/Kabupaten", "district": "Kecamatan", "village": "Desa/Kelurahan", "latitude": "Latitude",
          "longitude": "Longitude", "boundary_north": "Batas utara", "boundary_south": "Batas selatan",
          "boundary_east": "Batas timur", "boundary_west": "Batas barat", "area_size": "Luas", "area_unit": "Satuan luas",
          "price_per_unit": "Harga per satuan", "certificate_type": "Jenis sertifikat",
          "certificate_number": "Nomor sertifikat", "certificate_holder": "Pemegang hak", "tax_object_number": "NOP",
          "electricity_connection": "Listrik", "water_connection": "Air", "road_access": "Akses jalan",
          "drainage": "Drainase", "status_id": "Status"}


def shown(k, v):
    if k == "status_id":
        return (find(D["statuses"], id=v) or {}).get("name", "")
    if isinstance(v, (int, float)) and k not in ("latitude", "longitude"):
        return fmt_num(v)
    return "" if v is None else str(v)


def api_asset_update(r):
    b, u = r["json"], r["user"]
    a = get_asset(u, b.get("id", b.get("asset_id", r["q"].get("id"))))
    new = {}
    for k in TEXT_FIELDS:
        if k in b:
            new[k] = str(b[k]).strip() if b[k] is not None else ""
            new[k] = new[k] or None
    for k in NUM_FIELDS:
        if k in b:
            try:
                new[k] = float(b[k]) if b[k] not in (None, "") else None
            except (TypeError, ValueError):
                raise ApiError(422, "Nilai %s harus berupa angka." % k)
    if "status_id" in b:
        if find(D["statuses"], id=b["status_id"]) is None:
            raise ApiError(422, "Status tidak dikenal.")
        new["status_id"] = b["status_id"]
    if "name" in new and not new["name"]:
        raise ApiError(422, "Nama aset wajib diisi.")
    if new.get("certificate_type") and new["certificate_type"] not in D["cert_types"]:
        raise ApiError(422, "Jenis sertifikat tidak dikenal.")
    if new.get("area_unit") and new["area_unit"] not in UNIT_M2:
        raise ApiError(422, "Satuan luas tidak dikenal.")
    for k in ("electricity_connection", "water_connection", "road_access", "drainage"):
        if new.get(k) and new[k] not in UTILITY:
            raise ApiError(422, "Pilihan utilitas tidak dikenal.")
    changes = [(k, a.get(k), v) for k, v in new.items() if a.get(k) != v]
    if not changes:
        return 200, {"success": True, "message": "Tidak ada perubahan.", "version_number": len(a["versions"])}
    old = dict(a)
    a.update(new)
    a["updated_at"] = now()
    ver = len(a["versions"]) + 1
    names = {k for k, _, _ in changes}
    a["versions"].append({"v": ver, "at": a["updated_at"], "by": u["id"], "note": "Data aset diperbarui",
                          "changes": [[k, shown(k, x), shown(k, y)] for k, x, y in changes]})
    if names & {"area_size", "area_unit"}:
        same = old.get("area_unit") == a.get("area_unit")
        x, y = (old.get("area_size") or 0, a.get("area_size") or 0) if same else (area_m2(old), area_m2(a))
        add_history(a, "ukur", "Luas lahan diperbarui", "%s %s" % (fmt_num(old.get("area_size")), old.get("area_unit")),
                    "%s %s" % (fmt_num(a.get("area_size")), a.get("area_unit")), a.get("area_unit"),
                    "%s%s %s" % ("+" if y >= x else "-", fmt_num(abs(y - x)), a.get("area_unit") if same else "m2"),
                    y >= x)
    if "price_per_unit" in names:
        x, y = old.get("price_per_unit"), a.get("price_per_unit")
        add_history(a, "njop", "Harga per satuan diperbarui", "Rp " + fmt_num(x), "Rp " + fmt_num(y),
                    a.get("area_unit"), ("%+.1f%%" % ((y - x) / x * 100)).replace(".", ",") if x and y else None,
                    (y or 0) >= (x or 0))
    if "certificate_holder" in names:
        add_history(a, "balik", "Balik nama sertifikat", old.get("certificate_holder"), a.get("certificate_holder"))
    if "status_id" in names:
        add_history(a, "status", "Status diubah menjadi " + status_of(a)["name"],
                    status_of(old).get("name"), status_of(a)["name"])
    rest = names - {"area_size", "area_unit", "price_per_unit", "certificate_holder", "status_id"}
    if rest:
        add_history(a, "detail", "Data aset diperbarui (%d kolom)" % len(rest))
    return 200, {"success": True, "message": "Aset diperbarui.", "version_number": ver}


def api_asset_create(r):
    ctype = r["headers"].get("Content-Type", "")
    if not ctype.startswith("multipart/form-data"):
        raise ApiError(400, "Permintaan harus multipart/form-data.")
    msg = email.parser.BytesParser(policy=email.policy.HTTP).parsebytes(
        b"Content-Type: " + ctype.encode() + b"\r\n\r\n" + r["body"])
    fields, files = {}, {}
    for part in msg.iter_parts():
        name = part.get_param("name", header="content-disposition")
        if part.get_filename() is not None:
            files[name] = (part.get_filename(), part.get_payload(decode=True))
        else:
            fields[name] = part.get_payload(decode=True).decode("utf-8")
    name, cert = fields.get("name", "").strip(), fields.get("certificate_type", "").strip()
    try:
        points = [[float(p["lat"]), float(p["lng"])] for p in json.loads(fields.get("points", "[]"))]
    except (ValueError, KeyError, TypeError):
        raise ApiError(422, "Data titik tidak valid.")
    if not name:
        raise ApiError(422, "Nama aset wajib diisi.")
    if not points:
        raise ApiError(422, "Minimal satu titik wajib dikirim.")
    u, t = r["user"], now()
    a = new_asset(u, name, cert, points)
    photo_ids = {}
    for field, (fname, data) in sorted(files.items()):
        m = re.fullmatch(r"photo_(\d+)_(\d+)", field or "")
        if not m or int(m[1]) >= len(points):
            continue
        pid = next_id(D["photos"])
        stored = "upload_%d.jpg" % pid
        FILES[stored] = data
        D["photos"].append({"id": pid, "asset_id": a["id"], "file": stored, "original_filename": fname,
                            "is_cover": not photo_ids, "uploaded_at": t, "point_index": int(m[1])})
        photo_ids.setdefault(int(m[1]), []).append(pid)
    for i, (lat, lng) in enumerate(points):
        D["point_entries"].append({"id": next_id(D["point_entries"]), "asset_id": a["id"], "point_index": i,
                                   "latitude": lat, "longitude": lng, "notes": None, "created_at": t,
                                   "created_by": u["id"], "photos": photo_ids.get(i, [])})
    add_history(a, "create", "Aset baru ditambahkan")
    return 200, {"success": True, "asset_id": a["id"],
                 "message": "Aset berhasil dikirim dengan %d titik dan %d foto." % (len(points), len(files))}


def history_json(h, a):
    return {"id": h["id"], "asset_id": a["id"], "asset_name": a["name"], "asset_code": a.get("code") or "",
            "type": h["type"], "title": h["title"], "changed_at": h["changed_at"],
            "time_only": h["changed_at"][11:16], "date_group": date_group(h["changed_at"]),
            "value_before": h["value_before"], "value_after": h["value_after"], "value_unit": h["value_unit"],
            "change_delta": h["change_delta"], "delta_positive": h["delta_positive"]}


def api_history(r):
    assets = {a["id"]: a for a in user_assets(r["user"])}
    rows = [h for h in D["history"] if h["asset_id"] in assets]
    kind, q = r["q"].get("type", ""), r["q"].get("q", "").strip()
    shown = [h for h in rows if (not kind or h["type"] == kind)
             and (not q or words_match(q, h["title"], assets[h["asset_id"]]["name"], assets[h["asset_id"]].get("code")))]
    shown.sort(key=lambda h: (h["changed_at"], h["id"]), reverse=True)
    month = datetime.now().strftime("%Y-%m")
    meta = {"total": len(rows), "this_month": sum(1 for h in rows if h["changed_at"].startswith(month)),
            "assets_affected": len({h["asset_id"] for h in rows})}
    return 200, {"success": True, "meta": meta, "histories": [history_json(h, assets[h["asset_id"]]) for h in shown]}


MAIN_DOC_TYPES = ("shm", "hgb", "ajb", "girik")


def api_documents(r):
    assets = {a["id"]: a for a in user_assets(r["user"])}
    docs = [d for d in D["documents"] if d["asset_id"] in assets]
    q, kind = r["q"].get("q", "").strip(), r["q"].get("type", "").strip().lower()

    def type_ok(d):
        t = (d["document_type"] or "").lower()
        return not kind or t == kind or (kind == "lainnya" and t not in MAIN_DOC_TYPES)
    shown = [d for d in docs if type_ok(d) and (not q or words_match(
        q, d["original_filename"], d["document_type"], assets[d["asset_id"]]["name"], assets[d["asset_id"]].get("code")))]
    shown.sort(key=lambda d: (d["uploaded_at"], d["id"]), reverse=True)
    active = sum(1 for d in docs if status_of(assets[d["asset_id"]]).get("slug") == "aktif")
    out = []
    for d in shown:
        a = assets[d["asset_id"]]
        st = status_of(a)
        out.append({"id": d["id"], "document_type": d["document_type"], "file_url": file_url(r, d["file"]),
                    "is_pdf": is_pdf(d["file"]), "original_filename": d["original_filename"],
                    "file_size_kb": doc_size_kb(d["file"]), "uploaded_at": d["uploaded_at"], "asset_id": a["id"],
                    "asset_name": a["name"], "asset_code": a.get("code"), "certificate_type": a.get("certificate_type"),
                    "status_name": st.get("name"), "status_slug": st.get("slug"), "status_color": st.get("color")})
    return 200, {"success": True, "summary": {"total": len(docs), "active_count": active,
                                              "needs_action_count": len(docs) - active}, "documents": out}


def api_explore(r):
    assets = user_assets(r["user"])
    return 200, {"success": True, "categories": [
        {"id": c["id"], "name": c["name"], "slug": c["slug"], "icon": c.get("icon"),
         "asset_count": sum(1 for a in assets if a.get("category") == c["slug"])} for c in D["categories"]]}


def api_search(r):
    q, scope = r["q"].get("q", "").strip(), r["q"].get("scope", "all")
    assets = user_assets(r["user"])
    res = {"assets": [], "documents": [], "locations": []}
    if not q:
        return 200, dict(success=True, **res)
    if scope in ("all", "assets"):
        for a in assets:
            if words_match(q, a["name"], a.get("code"), a.get("certificate_type"), type_name(a), a.get("address"),
                           a.get("village"), a.get("district"), a.get("city"), a.get("province")):
                st = status_of(a)
                res["assets"].append({"id": a["id"], "name": a["name"], "code": a.get("code"),
                                      "certificate_type": a.get("certificate_type"), "type_name": type_name(a),
                                      "status_name": st.get("name"), "status_color": st.get("color"),
                                      "city": a.get("city"), "province": a.get("province")})
    if scope in ("all", "documents"):
        by_id = {a["id"]: a for a in assets}
        for d in D["documents"]:
            a = by_id.get(d["asset_id"])
            if a and words_match(q, d["original_filename"], d["document_type"], a["name"]):
                res["documents"].append({"id": d["id"], "document_type": d["document_type"],
                                         "original_filename": d["original_filename"],
                                         "asset_id": a["id"], "asset_name": a["name"]})
    if scope in ("all", "locations"):
        groups = {}
        for a in assets:
            groups.setdefault((a.get("city"), a.get("province")), []).append(a)
        for (city, prov), group in groups.items():
            if any(words_match(q, city, prov, a.get("district"), a.get("village")) for a in group):
                res["locations"].append({"city": city, "province": prov, "asset_count": len(group)})
    return 200, dict(success=True, **res)


def api_notifications(r):
    u = r["user"]
    mine = [n for n in D["notifications"] if n["user_id"] == u["id"]]
    if r["method"] == "POST":
        action, nid = r["json"].get("action"), r["json"].get("id")
        if action == "mark_all_read":
            for n in mine:
                n["is_read"] = True
        elif action in ("mark_read", "delete"):
            n = find(mine, id=nid)
            if n is None:
                raise ApiError(404, "Notifikasi tidak ditemukan.")
            if action == "mark_read":
                n["is_read"] = True
            else:
                D["notifications"].remove(n)
                mine.remove(n)
        else:
            raise ApiError(400, "Aksi tidak dikenal.")
        return 200, {"success": True, "unread_count": sum(1 for n in mine if not n["is_read"])}
    flt = r["q"].get("filter", "all")
    shown = [n for n in mine if flt == "all" or (flt == "unread" and not n["is_read"])
             or (flt == "important" and n["is_important"])]
    shown.sort(key=lambda n: (n["created_at"], n["id"]), reverse=True)
    return 200, {"success": True, "unread_count": sum(1 for n in mine if not n["is_read"]), "notifications": [
        {"id": n["id"], "type": n["type"], "title": n["title"], "body": n.get("body"), "url": n.get("url"),
         "is_read": n["is_read"], "is_important": n["is_important"], "action_label": n.get("action_label"),
         "action_type": n.get("action_type"),
         "action_url": r["base"] + n["action_path"] if n.get("action_path") else None,
         "created_at": n["created_at"]} for n in shown]}


def api_measure_list(r):
    rows = sorted((m for m in D["measurements"] if m["user_id"] == r["user"]["id"]),
                  key=lambda m: (m["saved_at"], m["id"]), reverse=True)
    return 200, {"success": True, "measurements": [
        {"id": m["id"], "label": m["label"], "area_m2": m["area_m2"], "perimeter_m": m["perimeter_m"],
         "saved_at": m["saved_at"], "points": [{"lat": p[0], "lng": p[1]} for p in m["points"]]} for m in rows]}


def api_measure_save(r):
    b = r["json"]
    try:
        points = [[float(p["lat"]), float(p["lng"])] for p in b.get("points") or []]
        area, perim = float(b.get("area_m2", 0)), float(b.get("perimeter_m", 0))
    except (ValueError, KeyError, TypeError):
        raise ApiError(422, "Data ukuran tidak valid.")
    if len(points) < 3:
        raise ApiError(422, "Minimal tiga titik untuk menyimpan ukuran.")
    m = {"id": next_id(D["measurements"]), "user_id": r["user"]["id"],
         "label": str(b.get("label") or "").strip() or "Ukuran", "area_m2": area, "perimeter_m": perim,
         "saved_at": now(), "asset_id": None, "points": points}
    D["measurements"].append(m)
    return 200, {"success": True, "message": "Ukuran tersimpan.", "id": m["id"]}


def api_measure_convert(r):
    b, u = r["json"], r["user"]
    m = find(D["measurements"], id=b.get("measurement_id"), user_id=u["id"])
    if m is None:
        raise ApiError(404, "Ukuran tidak ditemukan.")
    if m["asset_id"] is not None:
        raise ApiError(409, "Ukuran ini sudah dikonversi menjadi aset.")
    if u["tenant_id"] is None:
        raise ApiError(403, "Akun belum terhubung ke perusahaan.")
    cert = b.get("certificate_type")
    if cert and cert not in D["cert_types"]:
        raise ApiError(422, "Jenis sertifikat tidak dikenal.")
    a = new_asset(u, str(b.get("name") or "").strip() or m["label"], cert, m["points"], m["area_m2"])
    m["asset_id"] = a["id"]
    add_history(a, "create", "Aset dibuat dari hasil ukur")
    return 200, {"success": True, "message": "Ukuran dikonversi menjadi aset.", "asset_id": a["id"]}


def api_web_bridge(r):
    sid = secrets.token_hex(16)
    WEB_SESSIONS[sid] = r["user"]["id"]
    return 200, {"success": True, "session_name": COOKIE_NAME, "session_id": sid, "base_url": r["base"]}


# path after /api/v1/ -> (methods, needs token, handler)
API = {
    "login.php": ("POST", False, api_login),
    "register.php": ("POST", False, api_register),
    "me.php": ("GET", True, api_me),
    "logout.php": ("POST", True, api_logout),
    "home.php": ("GET", True, api_home),
    "explore.php": ("GET", True, api_explore),
    "notifications.php": ("GET POST", True, api_notifications),
    "documents.php": ("GET", True, api_documents),
    "assets/list.php": ("GET", True, api_asset_list),
    "assets/detail.php": ("GET", True, api_asset_detail),
    "assets/edit-meta.php": ("GET POST", True, api_edit_meta),
    "assets/update.php": ("POST", True, api_asset_update),
    "assets/create.php": ("POST", True, api_asset_create),
    "asset-history.php": ("GET", True, api_history),
    "measurements/list.php": ("GET", True, api_measure_list),
    "measurements/save.php": ("POST", True, api_measure_save),
    "measurements/convert.php": ("POST", True, api_measure_convert),
    "search.php": ("GET", True, api_search),
    "web-bridge.php": ("POST", True, api_web_bridge),
}


# ─── web pages (need the bridge cookie), files and feeds ─────────────────────

def page(title, body, status=200):
    html = ("<!DOCTYPE html><html lang=\"id\"><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
            "content=\"width=device-width, initial-scale=1\"><title>%s</title></head><body><div class=\"td-main\">"
            "<h1>%s</h1>%s<footer><small>Server pengganti lokal, bukan server asli.</small></footer></div>"
            "</body></html>") % (escape(title), escape(title), body)
    return status, "text/html; charset=utf-8", html.encode("utf-8")


def rows_table(rows):
    return "<table border=\"1\" cellpadding=\"4\">" + "".join(
        "<tr><th align=\"left\">%s</th><td>%s</td></tr>" % (escape(str(k)), escape("-" if v is None else str(v)))
        for k, v in rows) + "</table>"


def web_account(r, u):
    t = find(D["tenants"], id=u["tenant_id"]) or {}
    return page("Akun Saya", rows_table([("Nama", u["name"]), ("Email", u["email"]), ("Peran", u["role"]),
                                         ("Perusahaan", t.get("name")), ("Paket", t.get("plan"))]))


def web_subscription(r, u):
    t = find(D["tenants"], id=u["tenant_id"]) or {}
    return page("Langganan", rows_table([("Paket aktif", t.get("plan")), ("Perusahaan", t.get("name")),
                                         ("Jumlah aset", len(user_assets(u))), ("Status", t.get("status"))]))


def web_tickets(r, u):
    items = [x for x in D["tickets"] if x["user_id"] == u["id"]]
    body = "<ul>%s</ul>" % "".join("<li>#%d %s — %s (%s)</li>" % (x["id"], escape(x["subject"]), escape(x["status"]),
                                                                  x["created_at"]) for x in items) if items \
        else "<p>Belum ada tiket bantuan.</p>"
    return page("Tiket Bantuan", body)


def web_kb(r, u):
    return page("Basis Pengetahuan", "".join("<h2>%s</h2><p>%s</p>" % (escape(x["title"]), escape(x["text"]))
                                             for x in D["knowledge_base"]))


def web_print(r, u):
    a = get_asset(u, r["q"].get("id"))
    st = status_of(a)
    docs = [d for d in D["documents"] if d["asset_id"] == a["id"]]
    return page("Detail Aset — " + a["name"], rows_table([
        ("Kode", a.get("code")), ("Jenis", type_name(a)), ("Status", st.get("name")),
        ("Alamat", ", ".join(x for x in (a.get("address"), a.get("village"), a.get("district"), a.get("city"),
                                          a.get("province")) if x)),
        ("Koordinat", "%s, %s" % (a.get("latitude"), a.get("longitude"))),
        ("Luas", "%s %s" % (fmt_num(a.get("area_size")), a.get("area_unit"))),
        ("Harga per satuan", "Rp " + fmt_num(a.get("price_per_unit"))),
        ("Nilai taksiran", "Rp " + fmt_num(value_of(a))),
        ("Sertifikat", "%s %s" % (a.get("certificate_type") or "-", a.get("certificate_number") or "")),
        ("Pemegang hak", a.get("certificate_holder")), ("NOP", a.get("tax_object_number")),
        ("Batas utara", a.get("boundary_north")), ("Batas selatan", a.get("boundary_south")),
        ("Batas timur", a.get("boundary_east")), ("Batas barat", a.get("boundary_west")),
        ("Titik poligon", "; ".join("%.5f, %.5f" % tuple(p) for p in a.get("polygon") or []) or None),
        ("Dokumen", ", ".join(d["original_filename"] for d in docs) or None),
        ("Versi", len(a["versions"])), ("Diperbarui", a.get("updated_at"))]))


def web_versions(r, u):
    a = get_asset(u, r["q"].get("id"))
    items = "".join("<li><a href=\"version.php?id=%d&amp;v=%d&amp;embed=1\">Versi %d</a> — %s, %s (%s)</li>" % (
        a["id"], v["v"], v["v"], escape(v["note"]), v["at"],
        escape((find(D["users"], id=v["by"]) or {}).get("name", "-"))) for v in reversed(a["versions"]))
    return page("Riwayat Versi — " + a["name"], "<ul>%s</ul>" % items)


def web_version(r, u):
    a = get_asset(u, r["q"].get("id"))
    v = next((x for x in a["versions"] if str(x["v"]) == r["q"].get("v")), None)
    if v is None:
        raise ApiError(404, "Versi tidak ditemukan.")
    changes = rows_table([(LABELS.get(k, k), "%s → %s" % (x or "-", y or "-")) for k, x, y in v["changes"]]) if v["changes"] \
        else "<p>Tidak ada perubahan kolom yang tercatat.</p>"
    return page("Versi %d — %s" % (v["v"], a["name"]), "<p>%s, %s</p>%s<p><a href=\"versions.php?id=%d&amp;embed=1\">"
                "Kembali ke riwayat</a></p>" % (escape(v["note"]), v["at"], changes, a["id"]))


WEB = {
    "/dashboard/account.php": web_account,
    "/dashboard/subscription.php": web_subscription,
    "/dashboard/support/tickets.php": web_tickets,
    "/dashboard/support/knowledge-base.php": web_kb,
    "/dashboard/assets/print.php": web_print,
    "/dashboard/assets/versions.php": web_versions,
    "/dashboard/assets/version.php": web_version,
}


def rss(r, feed):
    items = sorted((n for n in D["news"] if n["feed"] == feed), key=lambda n: n["at"], reverse=True)
    label = {"detik": "detikProperti", "kompas": "KompasProperti"}[feed]
    xml = ['<?xml version="1.0" encoding="UTF-8"?>', '<rss version="2.0"><channel>',
           "<title>%s (pengganti lokal)</title><link>%s/rss/%s</link>" % (label, r["base"], feed),
           "<description>Umpan berita contoh dari server pengganti lokal.</description>"]
    for n in items:
        pub = email.utils.format_datetime(datetime.strptime(n["at"], FMT).astimezone())
        xml.append("<item><title>%s</title><link>%s/berita/%d</link><description>%s</description>"
                   "<pubDate>%s</pubDate><guid>%s/berita/%d</guid></item>" % (
                       escape(n["title"]), r["base"], n["id"], escape(n["description"]), pub, r["base"], n["id"]))
    xml.append("</channel></rss>")
    return 200, "application/rss+xml; charset=utf-8", "\n".join(xml).encode("utf-8")


def article(r, nid):
    n = find(D["news"], id=int(nid))
    if n is None:
        return page("Berita tidak ditemukan", "", 404)
    return page(n["title"], "<p>%s</p>%s" % (n["at"], n["description"]))


CONTENT_TYPES = {".pdf": "application/pdf", ".jpg": "image/jpeg", ".jpeg": "image/jpeg"}


def web_route(r):
    path = r["path"]
    if path.startswith("/files/") and path[7:] in FILES:
        name = path[7:]
        return 200, CONTENT_TYPES.get(os.path.splitext(name)[1].lower(), "application/octet-stream"), FILES[name]
    m = re.fullmatch(r"/rss/(detik|kompas)/?", path)
    if m:
        return rss(r, m[1])
    m = re.fullmatch(r"/berita/(\d+)", path)
    if m:
        return article(r, m[1])
    if path in WEB:
        cookie = SimpleCookie(r["headers"].get("Cookie", ""))
        uid = WEB_SESSIONS.get(cookie[COOKIE_NAME].value) if COOKIE_NAME in cookie else None
        u = find(D["users"], id=uid)
        if u is None:
            return page("Sesi tidak valid", "<p>Silakan buka halaman ini dari aplikasi.</p>", 401)
        try:
            return WEB[path](r, u)
        except ApiError as e:
            return page(e.message, "", e.status)
    if path == "/":
        return page("Server pengganti lokal", "<p>API di /api/v1/, umpan berita di /rss/detik dan /rss/kompas.</p>")
    return page("Tidak ditemukan", "", 404)


# ─── HTTP plumbing ───────────────────────────────────────────────────────────

def api_route(r):
    ep = r["path"][len("/api/v1/"):]
    if ep not in API:
        raise ApiError(404, "Endpoint tidak ditemukan.")
    methods, needs_token, fn = API[ep]
    if r["method"] not in methods.split():
        raise ApiError(405, "Metode tidak diizinkan.")
    if needs_token:
        auth = r["headers"].get("Authorization", "")
        r["token"] = auth[7:].strip() if auth.startswith("Bearer ") else ""
        r["user"] = find(D["users"], id=TOKENS.get(r["token"]))
        if r["user"] is None:
            raise ApiError(401, "Sesi tidak valid atau telah berakhir. Silakan masuk kembali.")
    r["json"] = {}
    if r["method"] == "POST" and "json" in r["headers"].get("Content-Type", ""):
        try:
            r["json"] = json.loads(r["body"].decode("utf-8") or "{}")
        except ValueError:
            raise ApiError(400, "Body JSON tidak valid.")
    return fn(r)


class Handler(BaseHTTPRequestHandler):
    def handle_any(self):
        parts = urlsplit(self.path)
        body = self.rfile.read(int(self.headers.get("Content-Length") or 0))
        r = {"method": self.command, "path": parts.path, "headers": self.headers, "body": body,
             "q": {k: v[0] for k, v in parse_qs(parts.query, keep_blank_values=True).items()},
             "base": "http://" + self.headers.get("Host", "127.0.0.1:%d" % self.server.server_port)}
        with LOCK:
            if parts.path.startswith("/api/v1/"):
                try:
                    status, data = api_route(r)
                except ApiError as e:
                    status, data = e.status, {"success": False, "message": e.message}
                ctype, out = "application/json; charset=utf-8", json.dumps(data, ensure_ascii=False).encode("utf-8")
            else:
                status, ctype, out = web_route(r)
        self.send_response(status)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(out)))
        self.end_headers()
        if self.command != "HEAD":
            self.wfile.write(out)

    do_GET = do_POST = do_HEAD = handle_any

    def log_message(self, fmt, *args):
        pass


if __name__ == "__main__":
    if len(sys.argv) != 2 or not sys.argv[1].isdigit():
        sys.exit("usage: python3 stubs/server.py PORT")
    server = ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1])), Handler)
    server.daemon_threads = True
    print("stub server on http://127.0.0.1:%d (stand-in, not the real server)" % server.server_port, flush=True)
    server.serve_forever()
