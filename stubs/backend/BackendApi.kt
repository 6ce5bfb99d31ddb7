// Stand-in for the app's HTTP backend (the server behind cn.talveto.mvptemplate.http.ApiService),
// used by the tests and the start command through StubBackend: the state (loaded from
// backend-data.json, changed in memory) and one handler per ApiService call, replying in the app's
// wrapper shape {code, msg, data} (pages as data {rows, total}; login as {code, msg, token}).
package backend

import java.time.LocalDateTime
import java.util.Locale
import java.util.UUID
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

private typealias Obj = MutableMap<String, Any?>

internal class BackendApi(dataJson: String) {
  @Suppress("UNCHECKED_CAST")
  private val data = Json.parse(dataJson) as Obj
  private val users = list("users")
  private val storages = list("storages")
  private val shops = list("shops")
  private val boxes = list("boxes")
  private val records = list("records")
  private val alarms = list("alarms")
  private val finds = list("findBoxHistory")
  @Suppress("UNCHECKED_CAST")
  private val apk = data["apk"] as Obj
  private val tokens = HashMap<String, Obj>()
  private val logs = ArrayList<Obj>()

  private class Route(val method: String, path: String, val open: Boolean, val run: (Call) -> Any?) {
    val pattern = path.split("/")
  }

  /** One request with its path variables and, for calls that need it, the logged-in user. */
  private class Call(val req: Request, val vars: Map<String, String>, val user: Obj?) {
    fun q(name: String) = req.query[name]
    fun b(name: String) = req.body[name]?.toString()
    val u: Obj get() = user!!
  }

  private val routes = listOf(
    Route("POST", "login", true) { login(it) },
    Route("POST", "register", true) { register(it) },
    Route("PUT", "system/user/profile/updatePwd", false) { updatePwd(it) },
    Route("GET", "system/user/profile/language/{lang}", false) { changeLanguage(it) },
    Route("GET", "getListByRoleId/{roleId}", true) { companies(it) },
    Route("GET", "box/device/getDeviceByBoxCode/{boxNo}", false) { c ->
      ok(boxesOf(c.u).find { it.s("boxCode").equals(c.vars["boxNo"], true) || it.s("deviceCode") == c.vars["boxNo"] }
        ?.let { boxOut(it) })
    },
    Route("GET", "box/device/listBoxDevice", false) { c ->
      page(c, boxesOf(c.u).filter { it.s("boxCode").orEmpty().contains(c.q("boxCode").orEmpty(), true) }) { boxOut(it) }
    },
    Route("GET", "system/user/profile", false) { ok(userOut(it.u)) },
    Route("GET", "box/device/getVicinity", false) { vicinity(it) },
    Route("GET", "box/record/getRecordByBoxCode/{boxNo}", false) { c ->
      val box = boxesOf(c.u).find { it.s("boxCode").equals(c.vars["boxNo"], true) }
      ok(records.filter { box != null && it.s("boxCode") == box.s("boxCode") }
        .sortedByDescending { it.s("startTime") }.map { recordOut(it, box!!) })
    },
    Route("POST", "box/command/addCommand", false) { command(it) },
    Route("POST", "box/record/getEmail", false) { email(it) },
    Route("GET", "box/alarm/listAlarm", false) { c ->
      val shown = ArrayList<Obj>()
      page(c, alarmsOf(c.u).filter { it["hidden"] != true }.sortedByDescending { it.s("createTime") }) {
        shown.add(it)
        alarmOut(it)
      }.also { shown.forEach { it["isRead"] = "1" } }
    },
    Route("GET", "box/alarm/queryIsRead", false) { c ->
      ok(alarmsOf(c.u).count { it["hidden"] != true && it.s("isRead") != "1" }.toString())
    },
    Route("GET", "box/alarm/hideAlarm/{alarmIds}", false) { hideAlarms(it) },
    Route("GET", "box/device/listBoxLocation", false) { c ->
      val codes = boxesOf(c.u).mapNotNull { it.s("boxCode") }
      page(c, finds.filter { it.s("boxCode") in codes && it.s("boxCode").orEmpty().contains(c.q("boxCode").orEmpty(), true) }
        .sortedByDescending { it.s("requestTime") }) { it.pick("boxCode", "latitude", "longitude", "location", "requestTime", "responseTime") }
    },
    Route("GET", "box/apk/latest", true) { c ->
      ok(mapOf("apkVersion" to apk["apkVersion"], "apkUrl" to "http://${c.req.host}/prod-api/box/apk/download/${apk.s("fileName")}",
        "updateRemark" to apk["updateRemark"], "isUpdate" to (apk["isUpdate"] == true)))
    },
    Route("GET", "box/apk/download/{file}", true) { c ->
      if (c.vars["file"] != apk.s("fileName")) Reply.json(mapOf("code" to 404, "msg" to "no such file"), 404)
      else Reply(200, "application/vnd.android.package-archive", apkBytes())
    },
    Route("POST", "box/log/queryHistory", false) { c ->
      val device = boxesOf(c.u).find { it.s("deviceCode") == c.b("deviceCode") }?.s("deviceCode")
      ok(logs.filter { device != null && it["deviceCode"] == device && it["logCommand"] == c.b("commandCode") }.reversed())
    },
    Route("GET", "box/alarm/queryDamageAlarm/{boxCode}", false) { c ->
      alarmsOf(c.u).filter { it.s("boxCode").equals(c.vars["boxCode"], true) && it.s("alarmCommand") in DANGER }
        .maxByOrNull { it.s("createTime").orEmpty() }
        ?.let { ok(mapOf("address" to it["address"], "alarmCommand" to it["alarmCommand"], "creatTime" to it["createTime"])) }
        ?: fail("该锁箱没有损坏告警")
    },
    Route("POST", "box/record/getStatistics", false) { statistics(it) },
  )

  @Synchronized
  fun handle(req: Request): Reply {
    for (route in routes) {
      if (route.method != req.method || route.pattern.size != req.path.size) continue
      val vars = HashMap<String, String>()
      val match = route.pattern.indices.all { i ->
        val p = route.pattern[i]
        if (p.startsWith("{")) { vars[p.trim('{', '}')] = req.path[i]; true } else p == req.path[i]
      }
      if (!match) continue
      val user = req.token?.let { tokens[it] }
      if (!route.open && user == null) return Reply.json(mapOf("code" to 401, "msg" to "认证失败，无法访问系统资源"))
      val out = route.run(Call(req, vars, user))
      return out as? Reply ?: Reply.json(out)
    }
    return Reply.json(mapOf("code" to 404, "msg" to "no such call: ${req.method} ${req.path.joinToString("/")}"), 404)
  }

  // ---- users ----

  private fun login(c: Call): Any {
    val user = users.find { it.s("userName") == c.b("username") }
    if (user == null || user.s("password") != c.b("password")) return fail("用户不存在/密码错误")
    val token = UUID.randomUUID().toString().replace("-", "")
    tokens[token] = user
    return mapOf("code" to 200, "msg" to "操作成功", "token" to token)
  }

  private fun register(c: Call): Any {
    val name = c.b("username").orEmpty()
    val password = c.b("password").orEmpty()
    val role = c.b("roleId")?.toIntOrNull()
    val company = c.b("sId").orEmpty()
    return when {
      name.isBlank() || password.isBlank() -> fail("用户名或密码不能为空")
      users.any { it.s("userName") == name } -> fail("注册账号'$name'失败，账号已存在")
      role != 3 && role != 4 -> fail("角色不存在")
      (if (role == 3) storages.none { it.s("storageId") == company } else shops.none { it.s("shopId") == company }) -> fail("公司不存在")
      else -> {
        val id = (users.maxOfOrNull { it.s("userId")?.toIntOrNull() ?: 0 } ?: 0) + 1
        users.add(mutableMapOf("userId" to "$id", "userName" to name, "password" to password, "nickName" to name,
          "roleId" to role, "companyId" to company, "languageMsg" to "1", "imei" to c.b("imei")))
        ok(null, "注册成功")
      }
    }
  }

  private fun updatePwd(c: Call): Any {
    val old = c.b("oldPassword").orEmpty()
    val new = c.b("newPassword").orEmpty()
    return when {
      c.u.s("password") != old -> fail("修改密码失败，旧密码错误")
      new.isBlank() -> fail("新密码不能为空")
      new == old -> fail("新密码不能与旧密码相同")
      else -> { c.u["password"] = new; ok(null) }
    }
  }

  private fun changeLanguage(c: Call): Any {
    val lang = c.vars["lang"]
    if (lang != "1" && lang != "2") return fail("不支持的语言: $lang")
    c.u["languageMsg"] = lang
    return ok(null)
  }

  private fun companies(c: Call): Any = when (c.vars["roleId"]) {
    "3" -> ok(storages)
    "4" -> ok(shops)
    else -> fail("角色不存在")
  }

  private fun userOut(u: Obj): Map<String, Any?> {
    val depot = u.i("roleId") == 3
    val role = mapOf("roleId" to u.i("roleId"), "roleKey" to if (depot) "depot" else "shop",
      "roleName" to if (depot) "仓库管理员" else "4S店", "admin" to false)
    return u.pick("userId", "userName", "nickName", "email", "languageMsg") +
      mapOf("phonenumber" to u["userName"], "roles" to listOf(role))
  }

  // ---- boxes ----

  private fun companyOf(u: Obj): Obj? =
    if (u.i("roleId") == 3) storages.find { it.s("storageId") == u.s("companyId") }
    else shops.find { it.s("shopId") == u.s("companyId") }

  /** Depot users see their storage's boxes, customers the boxes sent to their shop. */
  private fun boxesOf(u: Obj): List<Obj> =
    if (u.i("roleId") == 3) boxes.filter { it.s("storageId") == u.s("companyId") }
    else boxes.filter { it.s("shopId") == u.s("companyId") }

  private fun boxOut(b: Obj) = b.pick("boxCode", "deviceCode", "deviceId", "deviceModel", "latitude", "longitude", "storageId",
    "usedCount", "temperature", "humidity", "vibration", "tilt", "location", "battery", "status", "boxModel")

  private fun vicinity(c: Call): Any {
    val company = companyOf(c.u) ?: return fail("用户没有所属仓库或门店")
    val lat = company.d("latitude") ?: 0.0
    val lng = company.d("longitude") ?: 0.0
    val near = boxesOf(c.u).filter {
      val boxLat = it.d("latitude")
      val boxLng = it.d("longitude")
      boxLat != null && boxLng != null && distance(lat, lng, boxLat, boxLng) <= SCOPE
    }
    return ok(mapOf("sName" to (company["storageName"] ?: company["shopName"]), "latitude" to lat, "longitude" to lng,
      "boxDeviceList" to near.map { boxOut(it) }, "boxCount" to near.size))
  }

  // ---- commands: recorded on times 1, the box answers at once; later polls read its answer. The
  // reply to times 1 carries the box's answer from before (the previous command's); a box with
  // "online": false takes commands but never answers. ----

  private fun command(c: Call): Any {
    val cmd = c.req.body["boxCommand"] as? Map<*, *> ?: return fail("缺少命令")
    val code = cmd["commandCode"]?.toString()
    val box = boxesOf(c.u).find { it.s("deviceCode") == cmd["deviceCode"]?.toString() } ?: return fail("设备不存在")
    val times = c.b("times")?.toIntOrNull() ?: 1
    val last = logs.lastOrNull { it["deviceCode"] == box.s("deviceCode") && it["logCommand"] == code }
    if (times > 1) return ok(last)
    if (box["online"] == false) return ok(last, "命令已下发")
    val value = execute(box, code, c.b("lonlat")) ?: return fail("不支持的命令: $code")
    val log: Obj = mutableMapOf("logId" to "${logs.size + 1}", "deviceCode" to box.s("deviceCode"), "logCommand" to code,
      "logValue" to value, "createBy" to c.u.s("userName"), "createTime" to now())
    if (code == "AA05") log += box.pick("maxTem", "minTem")
    logs.add(log)
    return ok(last, "命令已下发")
  }

  /** The box's reply to a command, as CommandType.decodeResponse reads it; null for an unknown command. */
  private fun execute(box: Obj, code: String?, lonLat: String?): String? = when (code) {
    "4154" -> now().also { box["wakeUpTime"] = it }
    "AA01" -> "${box.d("longitude")},${box.d("latitude")}".also {
      finds.add((box.pick("boxCode", "latitude", "longitude", "location") + mapOf("requestTime" to now(), "responseTime" to now())).toMutableMap())
    }
    "AA02" -> "BB02 " + if (box["locked"] == false) "lockoff" else "lockon"
    "AA03" -> "BB03 lockok".also { unlock(box, lonLat) }
    "AA04" -> "BB04 vibra=${box.s("vibration")}"
    "AA05" -> "BB05 temp=${box.s("temperature")}"
    "AA07" -> "BB07 tilt=${box.s("tilt")}"
    "AA08" -> "BB08 batt=${box.s("battery")}"
    "AA09" -> "BB09 humi=${box.s("humidity")}"
    else -> null
  }

  /** An unlock opens the box; at the phone's place ("lng,lat") it ends the box's open use record. */
  private fun unlock(box: Obj, lonLat: String?) {
    box["locked"] = false
    val p = lonLatOf(lonLat) ?: return
    val place = placeName(p[1], p[0])
    box["latitude"] = p[1]
    box["longitude"] = p[0]
    box["location"] = place
    val open = records.find { it.s("boxCode") == box.s("boxCode") && it["endTime"] == null } ?: return
    open += mapOf("endTime" to now(), "endLonlat" to lonLat, "endLocation" to place)
    box["usedCount"] = (box.i("usedCount") ?: 0) + 1
  }

  private fun placeName(lat: Double, lng: Double): String =
    (storages + shops).map { it to distance(lat, lng, it.d("latitude") ?: 0.0, it.d("longitude") ?: 0.0) }
      .filter { it.second <= SCOPE }.minByOrNull { it.second }?.first?.s("address") ?: "$lng,$lat"

  // ---- records and statistics ----

  private fun recordOut(r: Obj, box: Obj): Map<String, Any?> {
    val km = lonLatOf(r.s("startLonlat"))?.let { s -> lonLatOf(r.s("endLonlat"))?.let { e -> distance(s[1], s[0], e[1], e[0]) / 1000 } }
    return r.pick("recordId", "startTime", "endTime", "startLocation", "endLocation", "startLonlat", "endLonlat") +
      mapOf("deviceId" to box.s("deviceId"), "deviceCode" to box.s("deviceCode"), "status" to if (r["endTime"] == null) "0" else "1",
        "distance" to km?.let { "%.2f".format(Locale.ROOT, it) })
  }

  private fun range(c: Call): Pair<String, String>? {
    val start = c.b("startTime")
    val end = c.b("endTime")
    return if (start == null || end == null || start > end) null else start to end
  }

  private fun recordsOf(u: Obj): List<Pair<Obj, Obj>> {
    val mine = boxesOf(u).associateBy { it.s("boxCode") }
    return records.mapNotNull { r -> mine[r.s("boxCode")]?.let { r to it } }
  }

  private fun statistics(c: Call): Any {
    val (start, end) = range(c) ?: return fail("时间范围错误")
    fun inRange(t: String?) = t != null && t >= start && t <= end
    val mine = recordsOf(c.u)
    val sent = mine.filter { inRange(it.first.s("startTime")) }.groupBy { it.second.s("boxModel").orEmpty() }
    return ok(mapOf(
      "openCount" to mine.count { inRange(it.first.s("endTime")) }.toString(),
      "manageCount" to alarmsOf(c.u).count { it.s("alarmCommand") in DANGER && inRange(it.s("createTime")) }.toString(),
      "sendCount" to sent.toSortedMap().map { mapOf("boxModel" to it.key, "sendCount" to it.value.size) },
    ))
  }

  private fun email(c: Call): Any {
    val (start, end) = range(c) ?: return fail("时间范围错误")
    val to = c.u.s("email") ?: return fail("账号没有邮箱")
    val n = recordsOf(c.u).count { it.first.s("startTime").orEmpty() in start..end }
    return ok(null, "$start 至 $end 的统计数据（$n 条使用记录）已发送至 $to")
  }

  // ---- alarms ----

  private fun alarmsOf(u: Obj): List<Obj> {
    val codes = boxesOf(u).mapNotNull { it.s("boxCode") }.toSet()
    return alarms.filter { it.s("boxCode") in codes }
  }

  private fun alarmOut(a: Obj) = a.pick("alarmId", "boxCode", "alarmCnContent", "alarmEnContent", "alarmCommand", "createTime",
    "isRead") + mapOf("remark" to a["address"])

  private fun hideAlarms(c: Call): Any {
    val ids = c.vars["alarmIds"].orEmpty().split(",").map { it.trim() }.toSet()
    val hit = alarmsOf(c.u).filter { it.s("alarmId") in ids }
    if (hit.isEmpty()) return fail("告警不存在")
    hit.forEach { it["hidden"] = true }
    return ok(null, "已删除${hit.size}条告警")
  }

  // ---- helpers ----

  private fun apkBytes(): ByteArray {
    val size = apk.i("size") ?: 65536
    val head = "PK\u0003\u0004".toByteArray()
    return ByteArray(size) { if (it < head.size) head[it] else (it * 31 + 7).toByte() }
  }

  private fun page(c: Call, all: List<Obj>, out: (Obj) -> Map<String, Any?>): Any {
    val num = c.q("pageNum")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
    val size = c.q("pageSize")?.toIntOrNull()?.coerceAtLeast(1) ?: 10
    val rows = all.drop((num - 1) * size).take(size).map(out)
    return ok(mapOf("rows" to rows, "total" to all.size))
  }

  @Suppress("UNCHECKED_CAST")
  private fun list(name: String) = (data[name] as? MutableList<Obj>) ?: ArrayList<Obj>().also { data[name] = it }

  private fun ok(value: Any?, msg: String = "操作成功") = mapOf("code" to 200, "msg" to msg, "data" to value)

  private fun fail(msg: String) = mapOf("code" to 500, "msg" to msg)

  private fun now() = LocalDateTime.now().format(Json.TIME)

  private fun lonLatOf(s: String?) = s?.split(",")?.mapNotNull { it.trim().toDoubleOrNull() }?.takeIf { it.size == 2 }

  private companion object {
    val DANGER = setOf("AA04", "AA07")
    const val SCOPE = 2000.0

    fun Map<String, Any?>.s(k: String): String? = this[k]?.toString()
    fun Map<String, Any?>.i(k: String): Int? = (this[k] as? Number)?.toInt() ?: this[k]?.toString()?.toIntOrNull()
    fun Map<String, Any?>.d(k: String): Double? = (this[k] as? Number)?.toDouble() ?: this[k]?.toString()?.toDoubleOrNull()
    fun Map<String, Any?>.pick(vararg keys: String): Map<String, Any?> = keys.associateWith { this[it] }

    /** Great-circle distance in metres. */
    fun distance(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
      val rad = Math.PI / 180
      val h = sin((lat2 - lat1) * rad / 2).pow(2) + cos(lat1 * rad) * cos(lat2 * rad) * sin((lng2 - lng1) * rad / 2).pow(2)
      return 2 * 6371000.0 * asin(sqrt(h))
    }
  }
}
