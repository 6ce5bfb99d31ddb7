/*
 * Carries one alarm record and turns its command code into a text label.
 */
package cn.talveto.mvptemplate.bean.dto

class QueryDamageAlarmDto(var address:String? = null,var alarmCommand:Any? = null,var creatTime:String? = null){
       fun getDangerInfo():String{
              // Any other value, including null or a non-string, yields an empty string.
              when(alarmCommand){
                     "AA04"->return "跌落"
                     "AA07"->return "倾斜"
                    else ->return ""
              }
       }
}
