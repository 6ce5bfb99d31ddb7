// Stand-in for cn.yzl.library.email.MailSendUtil (SMTP mail sender): no outside mail host is
// reached. Each mail is written instead into its own folder under a local outbox: the folder named
// by the System property "mail.outbox", or else "mail-outbox" under java.io.tmpdir. A mail folder
// holds mail.txt (From, To, Subject, then the body) and a copy of each attachment.
package cn.yzl.library.email

import java.io.File

object MailSendUtil {
  private var from: String? = null
  private var count = 0

  val outbox: File
    get() = File(System.getProperty("mail.outbox") ?: File(System.getProperty("java.io.tmpdir"), "mail-outbox").path)

  /** The sender's address and SMTP account; only the address is used (on the From line). */
  @JvmStatic fun init(fromAddress: String, host: String, port: String, password: String) {
    from = fromAddress
  }

  /** Writes the mail into the outbox; throws when init was not called or a file cannot be written. */
  @JvmStatic @Synchronized fun sendEmail(to: Array<String>, subject: String, body: String?, attachments: List<File>) {
    val sender = checkNotNull(from) { "MailSendUtil.init was not called" }
    val dir = File(outbox, "mail-${System.currentTimeMillis()}-${++count}")
    check(dir.mkdirs()) { "cannot create $dir" }
    File(dir, "mail.txt").writeText(
      "From: $sender\nTo: ${to.joinToString(", ")}\nSubject: $subject\n\n${body ?: ""}\n"
    )
    attachments.forEach { it.copyTo(File(dir, it.name)) }
  }
}
