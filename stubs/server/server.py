#!/usr/bin/env python3
"""Stand-in for the app's backend, which can't be reached from here: one small server on this machine
that serves the legacy REST API (network/APIInterface), the revamp REST API (revamp/data/network/services)
and the mosques' timing web pages, from the seed data in seed.json beside it. It really queries that data
and keeps what the app posts (feedback, favourites, device tokens, accounts, tokens, payments) in memory.
Each image the seed names (images/<name>) is served as placeholder.png, one plain picture.

    python3 stubs/server/server.py [PORT] [--token-ttl SECONDS] [--app-version N]

PORT 0 (the default) takes any free port; the port it listens on is printed as the first line.
GET /_store/<name> shows what was posted (feedback, devices, favorites, payments, outbox) for tests.
POST /_modified/<guid> changes a masjid's modification times ({"settings": "2030-01-01T00:00:00"}), as an edit of
the masjid by its admins would, for tests.
"""
import argparse
import datetime
import html
import json
import os
import re
import secrets
import threading
import time
import uuid
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, unquote, urlparse

HERE = os.path.dirname(os.path.abspath(__file__))
SEED = json.load(open(os.path.join(HERE, "seed.json"), encoding="utf-8"))
# Every image the seed names (masjid logos, message images, covers) is served as one plain placeholder picture.
IMAGES = set(re.findall(r'"(images/[^"]+)"', json.dumps(SEED)))
PLACEHOLDER = open(os.path.join(HERE, "placeholder.png"), "rb").read()
PRAYERS = ["fajr", "shouruq", "zuhr", "asr", "maghrib", "isha"]
IQAMAH = {"fajr": "iqamahFajr", "zuhr": "iqamahZuhr", "asr": "iqamahAsr", "maghrib": "iqamahMaghrib", "isha": "iqamahIsha"}
lock = threading.Lock()
store = {"feedback": [], "devices": {}, "favorites": {}, "outbox": [], "payments": list(SEED["payments"])}
sessions = {}  # access token -> {"user", "refresh", "expires"}
users = {u["email"].lower(): dict(u) for u in SEED["users"]}
codes = {}  # email -> one-time code (sign-up or password reset)
TOKEN_TTL = 3600


class HttpError(Exception):
    def __init__(self, status, message):
        super().__init__(message)
        self.status = status
        self.message = message


def masjid_by(key, value):
    for m in SEED["masjids"]:
        if str(m[key]).lower() == str(value).lower():
            return m
    return None


def need_masjid(key, value):
    m = masjid_by(key, value)
    if m is None:
        raise HttpError(404, "Masjid not found.")
    return m


def city(m):
    return next(c for c in SEED["cities"] if c["id"] == m["cityId"])


def country(m):
    return next(c for c in SEED["countries"] if c["id"] == city(m)["countryId"])


def add_minutes(hhmm, minutes):
    h, m = map(int, hhmm.split(":"))
    t = (h * 60 + m + minutes) % (24 * 60)
    return "%02d:%02d" % (t // 60, t % 60)


def timetable(m):
    """The masjid's year of timings, each day with iqamah times from its offsets."""
    for row in SEED["timetables"][city(m)["timetable"]]:
        date, *times = row.split()
        t = dict(zip(PRAYERS, times), month=int(date[:2]), day=int(date[3:]))
        for p, key in IQAMAH.items():
            t[key] = add_minutes(t[p], m["iqamah"][p])
        yield t


def month_rows(m, year, month):
    """The masjid's timings of one month of that year; 29 February only in a leap year."""
    return [t for t in timetable(m) if t["month"] == month and (year % 4 == 0 or (t["month"], t["day"]) != (2, 29))]


def sync_times(m):
    mod = m["modified"]
    messages = [x["lastUpdatedAt"] for x in SEED["messages"] if x["masjidId"] == m["id"]]
    return {"masjidLastModificationTime": mod["masjid"], "masjidSettingsLastModificationTime": mod["settings"],
            "masjidSalahTimeLastModificationTime": mod["salahTime"],
            "masjidMessagesLastModificationTime": max(messages, default=mod["masjid"]),
            "masjidLanguageSettingsLastModificationTime": mod["languageSettings"],
            "masjidIqamahTimeLastModificationTime": mod["iqamahTime"]}


def selection_item(m):
    return {"id": m["id"], "name": m["name"], "guidId": m["guidId"], "city": city(m)["name"],
            "country": country(m)["name"], "image": m["image"], "address": address(m), "cityId": m["cityId"],
            "countryId": country(m)["id"], "messageCount": len(messages_of([m["guidId"]]))}


def address(m):
    return "%s, %s %s" % (m["house"], m["zipCode"], city(m)["name"])


def messages_of(guids):
    ids = {m["id"]: m for m in SEED["masjids"] if m["guidId"].lower() in [g.lower() for g in guids]}
    found = [dict(x, masjidGuidId=ids[x["masjidId"]]["guidId"], masjidName=ids[x["masjidId"]]["name"])
             for x in SEED["messages"] if x["masjidId"] in ids]
    return sorted(found, key=lambda x: x["sortOrder"])


def csv(value):
    return [g for g in (value or "").split(",") if g.strip()]


def ok(model=None, message=""):
    return {"hasError": False, "message": message, "model": model}


# ---------------------------------------------------------------- legacy API

def salah_data(q, b):
    m = need_masjid("guidId", q["masjidId"])
    sync = sync_times(m)
    return ok({"masjidDetails": {"guidId": q["masjidId"], "country": country(m)["name"], "city": city(m)["name"],
                                 "house": m["house"], "zipCode": m["zipCode"], "latitude": m["latitude"],
                                 "longitude": m["longitude"], "imageUrl": m["image"], "isPublish": m["isPublish"]},
               "salahTimings": list(timetable(m)), "iqamahTimings": m["iqamah"], "masjidSettings": m["settings"],
               "primaryLanguage": SEED["languages"][m["primaryLanguage"]],
               "secondaryLanguage": SEED["languages"][m["secondaryLanguage"]],
               "lastUpdatedAt": max(v for k, v in sync.items() if "Messages" not in k)})


def post_token(q, b):
    for g in csv(b.get("defaultMasjid")) + csv(b.get("favoriteMasjid")):
        need_masjid("guidId", g)
    store["devices"][b["deviceKey"]] = b
    return ok(message="Device registered.")


def delete_token(q, b):
    removed = store["devices"].pop(b.get("deviceId"), None)
    return ok(message="Device removed." if removed else "Device was not registered.")


def post_favorites(q, b):
    guids = csv(b.get("favoriteMasjid"))
    for g in guids:
        need_masjid("guidId", g)
    store["favorites"][b["deviceKey"]] = guids
    return ok(message="%d favourite masjids saved." % len(guids))


def feedback(q, b):
    if b.get("feedbackTypeId") not in [t["feedbackTypeValue"] for t in SEED["feedbackTypes"]]:
        raise HttpError(400, "Unknown feedback type.")
    if not (b.get("userComments") or "").strip():
        raise HttpError(400, "Comments are required.")
    store["feedback"].append(b)
    return ok(message="Thank you for your feedback.")


def filter_masjid(q, b):
    text = q.get("searchString", "").lower()
    found = [dict(selection_item(m), isPublish=m["isPublish"], creationTime=m["modified"]["masjid"])
             for m in SEED["masjids"]
             if text in " ".join([m["name"], m["shortName"], address(m), country(m)["name"]]).lower()]
    return ok({"masjidList": found, "pager": {"currentPageIndex": 1, "pageCount": 1, "pageSize": len(found),
                                              "totalRecordCount": len(found)}})


def full_month(q, b):
    m = need_masjid("guidId", q["masjidGuid"])
    month = int(q["month"])
    if not 1 <= month <= 12:
        raise HttpError(400, "Month must be 1 to 12.")
    rows = []
    for t in month_rows(m, datetime.date.today().year, month):
        row = {"day": t["day"], "month": month, "masjidId": m["id"], "sehri": [], "zawaal": []}
        for n, p in enumerate(PRAYERS):
            row[p] = [{"id": m["id"] * 10 + n, "salahId": n + 1, "salahName": p.capitalize(), "salahTime": t[p],
                       "iqamahTime": t.get(IQAMAH.get(p), ""), "userSalahName": None}]
        rows.append(row)
    return ok(rows)


def masjid_common(m):
    """The fields that the legacy details and the revamp API's masjid share."""
    langs = SEED["languages"]
    return {"plDisplayName": langs[m["primaryLanguage"]]["name"], "slDisplayName": langs[m["secondaryLanguage"]]["name"],
            "subHeading": m["subHeading"], "cityId": m["cityId"], "countryId": country(m)["id"],
            "countryName": country(m)["name"], "cityName": city(m)["name"], "image": m["image"]}


def masjid_details(q, b):
    m = need_masjid("guidId", q["masjidGuid"])
    return dict(masjid_common(m), name=m["name"], plAbout=m["about"], slAbout="", plServices=m["services"],
                slServices="")


LEGACY = {
    ("GET", "api/Masjid/GetAll"): lambda q, b: ok([selection_item(m) for m in SEED["masjids"] if m["isPublish"]]),
    ("GET", "api/Masjid/GetSalahData"): salah_data,
    ("POST", "api/Device/PostToken"): post_token,
    ("POST", "api/Device/DeleteToken"): delete_token,
    ("POST", "api/Device/PostFavoriteMasjids"): post_favorites,
    ("GET", "api/Message/GetAll"): lambda q, b: ok(
        messages_of([q["masjidId"]] + csv(q.get("favMasjids")))),
    ("GET", "api/Message/GetCount"): lambda q, b: {
        "messageCount": len(messages_of([q["masjidId"]] + csv(q.get("favMasjids"))))},
    ("GET", "api/Masjid/GetName"): lambda q, b: dict(ok(), name=need_masjid("guidId", q["masjidId"])["name"]),
    ("GET", "api/Country/GetAll"): lambda q, b: ok([{"id": c["id"], "name": c["name"]} for c in SEED["countries"]]),
    ("GET", "api/City/GetByCountry"): lambda q, b: ok(
        [{"id": c["id"], "name": c["name"]} for c in SEED["cities"] if c["countryId"] == int(q["countryId"])]),
    ("GET", "api/Masjid/GetByLocation"): lambda q, b: ok(
        [selection_item(m) for m in SEED["masjids"] if m["isPublish"] and m["cityId"] == int(q["cityId"])
         and country(m)["id"] == int(q["countryId"])]),
    ("GET", "api/Masjid/GetUpdatedSystemTimes"): lambda q, b: dict(
        ok(sync_times(need_masjid("guidId", q["masjidId"]))), errors=[]),
    ("GET", "api/Masjid/GetDetailsByGuid"): masjid_details,
    ("GET", "api/Feedback/GetTypes"): lambda q, b: ok(SEED["feedbackTypes"]),
    ("POST", "api/Feedback/Post"): feedback,
    ("GET", "api/App/GetVersion"): lambda q, b: ok(SEED["appVersion"]),
    ("GET", "api/Masjid/Filter"): filter_masjid,
    ("GET", "api/Salah/GetFullMonth"): full_month,
}


# ---------------------------------------------------------------- revamp API: accounts and tokens

def new_session(user):
    access, refresh = secrets.token_hex(16), secrets.token_hex(24)
    sessions[access] = {"user": user["email"].lower(), "refresh": refresh, "expires": time.time() + TOKEN_TTL}
    return "Bearer " + access, refresh


def bare(token):
    return (token or "").replace("Bearer ", "").strip()


def current_user(headers, required=True):
    s = sessions.get(bare(headers.get("Authorization")))
    if s is None or s["expires"] < time.time():
        if required:
            raise HttpError(401, "Unauthorized.")
        return None
    return users[s["user"]]


def login(q, b, h):
    email = (b.get("email") or b.get("userNameOrEmail") or "").lower()
    user = users.get(email)
    failed = {"hasError": True, "statusCode": 401, "errors": None, "isUser": False, "isEmailVerified": False,
              "requiresTwoFactor": False, "isPhoneNumberVerified": False, "model": None}
    if user is None or user["password"] != b.get("password"):
        return dict(failed, message="Invalid email or password.")
    if not user["isEmailVerified"]:
        return dict(failed, message="Email is not verified.", isUser=True)
    access, refresh = new_session(user)
    masjid = masjid_by("id", user.get("masjidId") or 0)
    return {"hasError": False, "message": "Login successful.", "statusCode": 200, "errors": None, "isUser": True,
            "isEmailVerified": True, "requiresTwoFactor": False,
            "isPhoneNumberVerified": user.get("isPhoneNumberVerified", False),
            "model": {"accessToken": access, "refreshToken": refresh, "userRole": user["userRole"],
                      "userName": user["email"], "firstName": user["firstName"], "lastName": user["lastName"],
                      "fullName": user["firstName"] + " " + user["lastName"], "masjidId": user.get("masjidId") or 0,
                      "masjidName": masjid["name"] if masjid else "", "organizationId": user.get("organizationId", 0),
                      "organizationName": user.get("organizationName", ""), "phoneNumber": user["phoneNumber"]}}


def refresh(q, b, h):
    s = sessions.get(bare(b.get("accessToken")))
    if s is None or s["refresh"] != b.get("refreshToken"):
        raise HttpError(401, "Invalid refresh token.")
    del sessions[bare(b.get("accessToken"))]
    access, new_refresh = new_session(users[s["user"]])
    return {"accessToken": access, "refreshToken": new_refresh}


def logout(q, b, h):
    current_user(h)
    del sessions[bare(h.get("Authorization"))]
    return {"message": "Logged out."}


def send_code(email, purpose):
    codes[email] = "%06d" % secrets.randbelow(1000000)
    store["outbox"].append({"to": email, "purpose": purpose, "code": codes[email]})
    return codes[email]


def register(q, b, h):
    email = (b.get("email") or "").lower()
    if not re.match(r"[^@\s]+@[^@\s]+\.[^@\s]+$", email):
        raise HttpError(400, "A valid email is required.")
    if email in users:
        raise HttpError(400, "Email is already registered.")
    if not b.get("password") or b.get("password") != b.get("confirmPassword"):
        raise HttpError(400, "Passwords do not match.")
    first, _, last = (b.get("name") or "").partition(" ")
    users[email] = {"id": str(uuid.uuid4()), "email": email, "password": b["password"], "firstName": first,
                    "lastName": last, "phoneNumber": b.get("phoneNumber") or "", "userRole": "User",
                    "masjidId": 0, "isEmailVerified": False}
    send_code(email, "verify")
    return {"message": "A verification code was sent to your email."}


def check_code(email, code):
    if email not in users:
        raise HttpError(404, "No account with this email.")
    if not code or codes.get(email) != code:
        raise HttpError(400, "The code is not valid.")
    del codes[email]


def verify_email(q, b, h):
    email = (b.get("email") or "").lower()
    check_code(email, b.get("code"))
    users[email]["isEmailVerified"] = True
    return {"message": "Email verified."}


def account_email(b):
    """The body's email, lowercased, when it has an account."""
    email = (b.get("email") or "").lower()
    if email not in users:
        raise HttpError(404, "No account with this email.")
    return email


def resend(q, b, h):
    send_code(account_email(b), "verify")
    return {"message": "A new code was sent."}


def forgot(q, b, h):
    send_code(account_email(b), "reset")
    return {"message": "A reset code was sent to your email."}


def set_password(q, b, h):
    email = (b.get("email") or b.get("emailAddress") or "").lower()
    password = b.get("password") or b.get("newPassword")
    if not password or password != (b.get("confirmPassword") or b.get("confirmNewPassword")):
        raise HttpError(400, "Passwords do not match.")
    check_code(email, b.get("code") or b.get("verificationCode"))
    users[email]["password"] = password
    users[email]["isEmailVerified"] = True
    return {"message": "Password changed."}


# ---------------------------------------------------------------- revamp API: products and payments

def revamp_masjid(m):
    return dict(masjid_common(m), guidId=m["guidId"], fullName=m["name"], house=m["house"], street=m["street"],
                zipCode=m["zipCode"], currencyId=m["currencyId"], currencyName=m["currencyName"],
                latitude=float(m["latitude"]), longitude=float(m["longitude"]), plId=1, slId=2, comments="",
                isDeleted=False, isActive=True, isPublish=m["isPublish"], shortName=m["shortName"],
                emailAddress=m["emailAddress"], phoneNumber=m["phoneNumber"], shortLink="", previewLink="")


def product_json(p):
    m = masjid_by("id", p["masjidId"])
    out = {k: v for k, v in p.items() if k not in ("paymentMethods", "consents")}
    return dict(out, masjidName=m["name"], masjidCode=m["shortName"], notes=None, adminComment=None, webUrl=None,
                videoUrl=None, modifiedAt=None)


def product(pid):
    p = next((p for p in SEED["products"] if p["id"] == int(pid)), None)
    if p is None:
        raise HttpError(404, "Product not found.")
    return p


def product_list(q, b, h, masjid_id):
    m = need_masjid("id", masjid_id)
    mine = [p for p in SEED["products"] if p["masjidId"] == m["id"]]
    listed = sorted((p for p in mine if p["isActive"]), key=lambda p: p["displayOrder"])
    return {"log": {"deletedIds": [], "inactiveIds": [p["id"] for p in mine if not p["isActive"]]},
            "masjid": revamp_masjid(m), "list": [product_json(p) for p in listed],
            "pager": pager(len(listed)), "publishbaleKey": SEED["stripePublishableKey"]}


def product_detail(q, b, h, pid):
    p = product(pid)
    return {"product": product_json(p), "consents": [SEED["consents"][i] for i in p["consents"]],
            "paymentMethods": [SEED["paymentMethods"][i] for i in p["paymentMethods"]]}


def pager(count):
    return {"currentPageIndex": 1, "pageSize": max(count, 1), "totalRecordCount": count, "hasPreviousPage": False,
            "hasNextPage": False, "pageCount": 1}


def new_payment(b, h, p, method, amount, email, name, phone):
    if not p["isActive"]:
        raise HttpError(400, "This product is not active.")
    if not isinstance(amount, int) or amount <= 0:
        raise HttpError(400, "The amount must be a positive whole number.")
    user = current_user(h, required=False)
    first, _, last = (name or "").partition(" ")
    pay = {"id": str(uuid.uuid4()), "code": "TX-%06d" % (100001 + len(store["payments"])), "productId": p["id"],
           "masjidId": p["masjidId"], "userId": user["id"] if user else None, "userEmail": email,
           "userFirstName": first, "userLastName": last, "userPhoneNumber": phone or "",
           "paymentMethodName": method, "paymentStatusName": "Pending", "currencyCode": p["currencyCode"],
           "totalAmount": amount, "comment": b.get("comment") or "",
           "createdAt": datetime.datetime.now(datetime.timezone.utc).strftime("%Y-%m-%dT%H:%M:%S.%f")}
    store["payments"].append(pay)
    return pay


def stripe_payment(q, b, h):
    p = product(b.get("productId") or 0)
    method_id = b.get("masjidPaymentMethodId") or b.get("paymentMethodId")
    methods = [SEED["paymentMethods"][i] for i in p["paymentMethods"]]
    method = next((x for x in methods if x["id"] == method_id), None)
    if method is None or method["paymentMethodName"] != "Stripe Card":
        raise HttpError(400, "This payment method can't be used for this product.")
    if not b.get("email"):
        raise HttpError(400, "Email is required.")
    pay = new_payment(b, h, p, "Stripe Card", b.get("amount"), b["email"], b.get("name"), b.get("phoneNumber"))
    pay["paymentIntentId"] = "pi_" + secrets.token_hex(12)
    pay["clientSecret"] = pay["paymentIntentId"] + "_secret_" + secrets.token_hex(8)
    return {k: pay[k] for k in ("paymentIntentId", "clientSecret")} | {"paymentId": pay["id"]}


def cash_payment(q, b, h):
    p = product(b.get("productId") or 0)
    pay = new_payment(b, h, p, "Cash", b.get("amount"), b.get("userEmail"), b.get("name"), b.get("userPhoneNumber"))
    return {"paymentId": pay["id"], "paymentStatusName": pay["paymentStatusName"]}


def history(payments):
    groups = {}
    for pay in sorted(payments, key=lambda x: x["createdAt"], reverse=True):
        groups.setdefault((int(pay["createdAt"][:4]), int(pay["createdAt"][5:7])), []).append(
            {k: pay[k] for k in ("id", "paymentMethodName", "paymentStatusName", "currencyCode", "totalAmount",
                                 "createdAt")} | {"productName": product(pay["productId"])["name"]})
    return {"pager": pager(len(payments)),
            "list": [{"year": y, "month": mo, "payments": ps} for (y, mo), ps in groups.items()]}


def payment_detail(q, b, h, pid):
    pay = next((x for x in store["payments"] if x["id"] == pid), None)
    if pay is None:
        raise HttpError(404, "Payment not found.")
    m = masjid_by("id", pay["masjidId"])
    return {k: pay[k] for k in ("productId", "userEmail", "totalAmount", "userPhoneNumber", "userFirstName",
                                "userLastName", "code", "userId", "createdAt")} | {
        "masjidLogo": m["image"], "masjidName": m["name"], "productName": product(pay["productId"])["name"]}


def my_payments(q, b, h):
    user = current_user(h)
    return history([x for x in store["payments"] if x["userId"] == user["id"] or x["userEmail"] == user["email"]])


def masjid_payments(q, b, h):
    user = current_user(h)
    return history([x for x in store["payments"] if user.get("masjidId") and x["masjidId"] == user["masjidId"]])


def country_search(q, b, h):
    text = q.get("search", "").lower()
    return [dict(c, isDeleted=False, isActive=True) for c in SEED["countries"]
            if text in c["name"].lower() or text == c["code"].lower() or text in c["phoneCode"]]


REVAMP = [
    ("POST", r"api/Auth/Register", register),
    ("POST", r"api/Auth/VerifyEmail", verify_email),
    ("POST", r"api/Auth/ResendOtp", resend),
    ("POST", r"api/Account/Login", login),
    ("POST", r"api/Auth/ForgotPassword", forgot),
    ("POST", r"api/Auth/SetPassword", set_password),
    ("POST", r"api/Account/Refresh", refresh),
    ("POST", r"api/Account/Logout", logout),
    ("GET", r"api/Country/Search", country_search),
    ("GET", r"api/Public/Payment/([^/]+)", payment_detail),
    ("GET", r"api/Payment/List", my_payments),
    ("GET", r"api/MasjidPayments/List", masjid_payments),
    ("GET", r"api/Public/Products/List/(\d+)", product_list),
    ("GET", r"api/Public/Products/(\d+)", product_detail),
    ("POST", r"api/UserPayments/StripePayment", stripe_payment),
    ("POST", r"api/UserPayments/Cash", cash_payment),
]


# ---------------------------------------------------------------- timing web pages

def page(kind, guid, query):
    m = need_masjid("guidId", guid)
    now = datetime.datetime.now()
    dst = 60 if m["settings"]["isDstOn"] and time.localtime().tm_isdst > 0 else 0
    labels = SEED["languages"][m["primaryLanguage"]]
    by_day = {(t["month"], t["day"]): t for t in timetable(m)}
    days = [now.date() + datetime.timedelta(days=i) for i in range(2 if kind == "timingscreen" else 1)]
    if kind == "sharescreen":
        days = [now.date().replace(day=t["day"]) for t in month_rows(m, now.year, now.month)]
    head = "<tr><th>%s</th>" % now.strftime("%B %Y") + "".join(
        "<th>%s</th>" % html.escape(labels[p]) for p in PRAYERS) + "</tr>"
    rows = []
    for d in days:
        t = by_day[(d.month, d.day)]
        rows.append("<tr><td>%s</td>%s</tr>" % (d.strftime("%a %d %b"), "".join(
            "<td>%s%s</td>" % (add_minutes(t[p], dst), "<br>" + add_minutes(t[IQAMAH[p]], dst) if p in IQAMAH else "")
            for p in PRAYERS)))
    extra = ""
    if kind == "ramadanscreen":
        t = by_day[(now.month, now.day)]
        extra = "<p>Sehri ends %s &middot; Iftar %s</p>" % (add_minutes(t["fajr"], dst), add_minutes(t["maghrib"], dst))
    if m["settings"]["showJumahTime"]:
        extra += "<p>%s %s</p>" % (html.escape(labels["jumah"]), m["settings"]["jumahTime"])
    theme = html.escape(query.get("theme", "light"))
    return ('<!DOCTYPE html><html><head><meta charset="utf-8"><title>%s</title></head><body class="%s">'
            "<h1>%s</h1><p>%s</p><table>%s%s</table>%s<script>console.log('Dataloaded=200')</script></body></html>"
            % (html.escape(m["name"]), theme, html.escape(m["name"]), html.escape(address(m)), head, "".join(rows),
               extra))


# The masjid control panel is a web application of its own, which this stand-in does not rebuild: its
# login address answers with a plain page that says so.
CONTROL_PANEL = ('<!DOCTYPE html><html><head><meta charset="utf-8"><title>Control panel</title></head><body>'
                 "<h1>Control panel</h1><p>The masjid control panel is not part of this stand-in server.</p>"
                 "</body></html>")


# ---------------------------------------------------------------- HTTP

class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"

    def do_GET(self):
        self.handle_request("GET")

    def do_POST(self):
        self.handle_request("POST")

    def handle_request(self, method):
        url = urlparse(self.path)
        path = unquote(url.path).strip("/")
        query = {k: v[0] for k, v in parse_qs(url.query, keep_blank_values=True).items()}
        length = int(self.headers.get("Content-Length") or 0)
        try:
            body = json.loads(self.rfile.read(length) or b"{}") if length else {}
            with lock:
                kind, _, guid = path.partition("/")
                if method == "GET" and kind in ("mobilescreen", "timingscreen", "timinginfoscreen", "infoscreen", "ramadanscreen", "sharescreen"):
                    return self.reply(200, page(kind, guid, query), "text/html")
                if method == "GET" and path in IMAGES:
                    return self.reply(200, PLACEHOLDER, "image/png")
                if method == "GET" and path == "login":
                    return self.reply(200, CONTROL_PANEL, "text/html")
                if method == "GET" and kind == "_store" and guid in store:
                    data = store[guid]
                    return self.reply(200, list(data.values()) if isinstance(data, dict) else data)
                if method == "POST" and kind == "_modified":
                    m = need_masjid("guidId", guid)
                    m["modified"].update(body)
                    return self.reply(200, ok(sync_times(m)))
                if (method, path) in LEGACY:
                    return self.reply(200, LEGACY[(method, path)](query, body))
                for verb, pattern, fn in REVAMP:
                    match = re.fullmatch(pattern, path, re.IGNORECASE)
                    if verb == method and match:
                        return self.reply(200, fn(query, body, self.headers, *match.groups()))
            raise HttpError(404, "No such endpoint: %s %s" % (method, path))
        except HttpError as e:
            self.reply(e.status, {"hasError": True, "message": e.message, "statusCode": e.status})
        except (KeyError, ValueError, TypeError, StopIteration) as e:
            self.reply(400, {"hasError": True, "message": "Bad request: %r" % e, "statusCode": 400})

    def reply(self, status, data, content_type="application/json"):
        if isinstance(data, bytes):
            raw = data
        else:
            raw = (data if isinstance(data, str) else json.dumps(data, ensure_ascii=False)).encode("utf-8")
            content_type += "; charset=utf-8"
        self.send_response(status)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(raw)))
        self.end_headers()
        self.wfile.write(raw)

    def log_message(self, fmt, *args):
        pass


def main():
    global TOKEN_TTL
    parser = argparse.ArgumentParser(description="Stand-in backend of the app, on loopback.")
    parser.add_argument("port", nargs="?", type=int, default=0, help="0 = any free port")
    parser.add_argument("--token-ttl", type=float, default=TOKEN_TTL, help="seconds an access token stays valid")
    parser.add_argument("--app-version", help="the lowest Android app version served (seed.json's otherwise)")
    args = parser.parse_args()
    TOKEN_TTL = args.token_ttl
    if args.app_version:
        SEED["appVersion"]["androidAppMinimumVersion"] = args.app_version
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    print(server.server_address[1], flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
