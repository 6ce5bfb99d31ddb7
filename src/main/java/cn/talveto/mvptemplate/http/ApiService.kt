/*
 * Declares the backend's HTTP endpoints as suspend functions for Retrofit, which HttpUtil turns
 * into a working instance against its baseUrl. Callers get either a bare DTO, as login does, or a
 * wrapper around the DTO for a single item, a list, a page or an untyped result. download alone
 * returns the raw Response. Several parameters take defaults from BizConfig: the device id as
 * imei, and the depot and 4S role ids. Paged queries default to page 1 with 10 items.
 */
package cn.talveto.mvptemplate.http

import cn.talveto.mvptemplate.bean.dto.AlarmDto
import cn.talveto.mvptemplate.bean.dto.AppUpgradeDto
import cn.talveto.mvptemplate.bean.dto.BoxCommandParam
import cn.talveto.mvptemplate.bean.dto.BoxCommandResponseDto
import cn.talveto.mvptemplate.bean.dto.BoxInfoDto
import cn.talveto.mvptemplate.bean.dto.BoxUserHistoryDto
import cn.talveto.mvptemplate.bean.dto.FindBoxHistoryDto
import cn.talveto.mvptemplate.bean.dto.GetStatisticsDto
import cn.talveto.mvptemplate.bean.dto.LoginDto
import cn.talveto.mvptemplate.bean.dto.NearbyBoxDto
import cn.talveto.mvptemplate.bean.dto.QueryDamageAlarmDto
import cn.talveto.mvptemplate.bean.dto.ShopDto
import cn.talveto.mvptemplate.bean.dto.StorageDto
import cn.talveto.mvptemplate.bean.dto.UserInfoDto
import cn.talveto.mvptemplate.constants.BizConfig
import cn.talveto.mvptemplate.http.wrapper.AnyHttpBeanWrapper
import cn.talveto.mvptemplate.http.wrapper.HttpBeanWrapper
import cn.talveto.mvptemplate.http.wrapper.ListHttpBeanWrapper
import cn.talveto.mvptemplate.http.wrapper.PageListHttpWrapper
import cn.talveto.mvptemplate.http.wrapper.StringHttpBeanWrapper
import me.jessyan.progressmanager.ResponseProgressListener
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.JsonBody
import retrofit2.http.JsonField
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Tag
import retrofit2.http.Url

interface ApiService {
    /**
     * @Description 登录
     * @Param username 手机号
     * @Param password 密码
     * @Param imei 设备id
     */
    @JsonBody
    @POST("login")
    suspend fun login(@JsonField("username") username: String,
                      @JsonField("password") password: String,
                      @JsonField("imei") imei: String = BizConfig.deviceId): LoginDto

    /**
     * @Description 注册
     * @Param username 手机号
     * @Param password 密码
     * @Param roleId 角色id
     * @Param sId 小店id 4S端选择4S小店的id
     * @Param imei 设备id
     */
    @JsonBody
    @POST("register")
    suspend fun register(
            @JsonField("username") username: String,
            @JsonField("password") password: String,
            @JsonField("roleId") roleId: Int,
            @JsonField("sId") sId: String,
            @JsonField("imei") imei: String = BizConfig.deviceId
    ): AnyHttpBeanWrapper

    /**
     * Uses PUT, unlike the other write calls, and sends the old password next to the new one. The
     * result is the untyped wrapper, so callers can only check its status, not read data from it.
     */
    @JsonBody
    @PUT("system/user/profile/updatePwd")
    suspend fun updatePwd(@JsonField("oldPassword") oldPassword: String, @JsonField("newPassword") newPassword: String): AnyHttpBeanWrapper

    /**
     * @Description 切换语言
     * @Param lang 语言
     */
    @GET("system/user/profile/language/{lang}")
    suspend fun changeLanguage(@Path("lang") lang: Int): AnyHttpBeanWrapper


    /**
     * @Description 获取仓库列表
     */
    @GET("getListByRoleId/{roleId}")
    suspend fun getStorageByRoleId(@Path("roleId") roleId: Int = BizConfig.ROLE_DEPOT): ListHttpBeanWrapper<StorageDto>

    /**
     * @Description 获取经销商列表
     */
    @GET("getListByRoleId/{roleId}")
    suspend fun getShopByRoleId(@Path("roleId") roleId: Int = BizConfig.ROLE_4S): ListHttpBeanWrapper<ShopDto>

    /**
     * @Description 扫码查询锁箱
     */
    @GET("box/device/getDeviceByBoxCode/{boxNo}")
    suspend fun searchBox(@Path("boxNo") boxNo: String): HttpBeanWrapper<BoxInfoDto>

    /**
     * @Description 获取当前用户的所有锁箱
     */
    @GET("box/device/listBoxDevice")
    suspend fun getAllDevices(
            @Query("pageNum") pageNum: Int = 1,
            @Query("pageSize") pageSize: Int = 10,
            @Query("boxCode") boxCode: String? = null,
    ): PageListHttpWrapper<BoxInfoDto>

    /**
     * @Description 获取用户信息
     */
    @GET("system/user/profile")
    suspend fun getUserInfo(): HttpBeanWrapper<UserInfoDto>

    /**
     * @Description 获取附近的盒子
     */
    @GET("box/device/getVicinity")
    suspend fun getNearbyDevices(): HttpBeanWrapper<NearbyBoxDto>

    /**
     * @Description 查寻锁箱历史
     */
    @GET("box/record/getRecordByBoxCode/{boxNo}")
    suspend fun getRecordByBoxCode(@Path("boxNo") boxNo: String): ListHttpBeanWrapper<BoxUserHistoryDto>

    /**
     * @Description 发送命令
     */
    @JsonBody
    @POST("box/command/addCommand")
    suspend fun sendCommand(
            @JsonField("boxCommand") boxCommand: BoxCommandParam,
            @JsonField("times") times: Int,
            @JsonField("lonlat") lonLat: String? = null
    ): HttpBeanWrapper<BoxCommandResponseDto>

    /**
     * @Description 发送邮件
     */
    @JsonBody
    @POST("box/record/getEmail")
    suspend fun getEmail(
            @JsonField("startTime") startTime: String,
            @JsonField("endTime") endTime: String,
    ): AnyHttpBeanWrapper

    /**
     * @Description 锁箱告警
     */
    @GET("box/alarm/listAlarm")
    suspend fun listAlarm(
            @Query("pageNum") pageNum: Int = 1,
            @Query("pageSize") pageSize: Int = 10,
    ): PageListHttpWrapper<AlarmDto>

    /**
     * @Description 锁箱告警是否已读
     */
    @GET("box/alarm/queryIsRead")
    suspend fun queryIsRead(): StringHttpBeanWrapper

    /**
     * @Description 隐藏告警
     */
    @GET("box/alarm/hideAlarm/{alarmIds}")
    suspend fun hideAlarm(@Path("alarmIds") alarmIds: String): AnyHttpBeanWrapper

    /**
     * 查找锁箱 日志
     */
    @GET("box/device/listBoxLocation")
    suspend fun getFindBoxHistory(
            @Query("pageNum") pageNum: Int = 1,
            @Query("pageSize") pageSize: Int = 10,
            @Query("boxCode") boxCode: String? = null,
    ): PageListHttpWrapper<FindBoxHistoryDto>

    /**
     * @Description 检查更新
     */
    @GET("box/apk/latest")
    suspend fun checkUpgrade(): HttpBeanWrapper<AppUpgradeDto>

    /**
     * @Description 下载
     */
    @GET
    suspend fun download(@Url url: String, @Tag progressListener: ResponseProgressListener): Response<ResponseBody>

    /**
     * @Description 锁箱属性 历史数据
     */
    @JsonBody
    @POST("box/log/queryHistory")
    suspend fun queryBoxAttr(@JsonField("commandCode") commandCode: String, @JsonField("deviceCode") deviceCode: String): ListHttpBeanWrapper<BoxCommandResponseDto>


    /**
     * @Description 查询损坏告警
     */
    @GET("box/alarm/queryDamageAlarm/{boxCode}")
    suspend fun queryDamageAlarm(@Path("boxCode") boxCode: String): HttpBeanWrapper<QueryDamageAlarmDto>


    /**
     * @Description 获取统计数据
     */
    @JsonBody
    @POST("box/record/getStatistics")
    suspend fun getStatistics(@JsonField("startTime") startTime: String,
                              @JsonField("endTime") endTime: String,
    ): HttpBeanWrapper<GetStatisticsDto>

    /**
     * HttpUtil falls back to BASE_URL only when the system property app.baseUrl is unset.
     */
    companion object {
        // Ends with a slash, as Retrofit requires of a base URL with a path. The endpoint paths
        // above have no leading slash, so they resolve under that path rather than at the host
        // root.
        const val BASE_URL = "https://203.0.113.10:8888/prod-api/"
    }
}
