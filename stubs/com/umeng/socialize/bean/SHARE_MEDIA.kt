// Stand-in for Umeng share's platform enum.
package com.umeng.socialize.bean

/**
 * Only QQ and WEIXIN exist here; the real enum lists many more platforms.
 */
enum class SHARE_MEDIA { QQ, WEIXIN }
