package me.jessyan.progressmanager

/**
 * 标识响应监听
 */
interface ResponseProgressListener : ProgressListener
