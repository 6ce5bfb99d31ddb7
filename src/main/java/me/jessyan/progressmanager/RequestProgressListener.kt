package me.jessyan.progressmanager

/**
 * 标识请求监听
 */
interface RequestProgressListener : ProgressListener
