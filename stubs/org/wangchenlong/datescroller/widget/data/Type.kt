// Stand-in for org.wangchenlong.datescroller.widget.data.Type: which fields the date dialog picks
// (the app uses year-month-day only).
package org.wangchenlong.datescroller.widget.data

enum class Type { YEAR_MONTH_DAY }
