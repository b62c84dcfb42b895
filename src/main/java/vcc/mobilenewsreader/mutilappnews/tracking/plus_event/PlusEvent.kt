/*
 * Defines the event value that Module stores and logs, plus one subclass per fixed event name.
 * Each subclass only fixes the name and turns its constructor arguments into named parameters. An
 * event is therefore complete once constructed and holds no other state. Module's helpers build
 * plain PlusEvent instances the same way, so a subclass and a plain event with the same name and
 * pairs print alike.
 */
package vcc.mobilenewsreader.mutilappnews.tracking.plus_event

/**
 * A tracked event: its name and its parameters in order. Module.track takes any of them.
 */
open class PlusEvent(val name: String, vararg params: Pair<String, Any?>) {
    /**
     * linkedMapOf keeps insertion order, so parameters print in the order passed. A key passed
     * twice keeps its first position but takes its last value.
     */
    val params: Map<String, Any?> = linkedMapOf(*params)

    /**
     * Example: PlusEvent("ClickButton", "pageId" to "p1") prints ClickButton{pageId=p1}, and a
     * null value prints as null.
     */
    override fun toString() = "$name$params"
}

/**
 * Keys are the constructor parameter names as written, so the same kind of value can sit under
 * different keys in different events, for example idVietId here and vietId in OpenPage.
 */
class OpenNew(
    id: String?, type: String?, reqId: String?, box: String?, idPage: String?, dspId: Int,
    algid: String?, idVietId: String?, isRelation: Boolean, parentNewsId: String?,
    parentUrl: String?, position: Int
) : PlusEvent(
    "OpenNew", "id" to id, "type" to type, "reqId" to reqId, "box" to box, "idPage" to idPage,
    "dspId" to dspId, "algid" to algid, "idVietId" to idVietId, "isRelation" to isRelation,
    "parentNewsId" to parentNewsId, "parentUrl" to parentUrl, "position" to position
)

class ReadSapo(
    newsId: String?, boxId: String?, pageId: String?, pulseId: Int, algid: String?,
    accountId: String?, time: Int
) : PlusEvent(
    "ReadSapo", "newsId" to newsId, "boxId" to boxId, "pageId" to pageId, "pulseId" to pulseId,
    "algid" to algid, "accountId" to accountId, "time" to time
)

class OpenPage(pageId: String?, ifads: String?, vietId: String?) :
    PlusEvent("OpenPage", "pageId" to pageId, "ifads" to ifads, "vietId" to vietId)

class ClosePage(pageId: String?, ifads: String?, vietId: String?) :
    PlusEvent("ClosePage", "pageId" to pageId, "ifads" to ifads, "vietId" to vietId)

class CloseApp(pageId: String?, vietId: String?) :
    PlusEvent("CloseApp", "pageId" to pageId, "vietId" to vietId)

class PauseApp(vietId: String?, pageId: String?) :
    PlusEvent("PauseApp", "vietId" to vietId, "pageId" to pageId)

class ResumeApp(vietId: String?, pageId: String?) :
    PlusEvent("ResumeApp", "vietId" to vietId, "pageId" to pageId)

class ScrollNewDetail(
    newsId: String?, checkpoint: String?, duration: String?, vietId: String?, algId: String?,
    boxId: String?
) : PlusEvent(
    "ScrollNewDetail", "newsId" to newsId, "checkpoint" to checkpoint, "duration" to duration,
    "vietId" to vietId, "algId" to algId, "boxId" to boxId
)

class ClickButton(pageId: String?) : PlusEvent("ClickButton", "pageId" to pageId)

class ClickMenuItem(shortUrl: String?, vietId: String?) :
    PlusEvent("ClickMenuItem", "shortUrl" to shortUrl, "vietId" to vietId)

class FirstLogin(vietId: String?, pageId: String?) :
    PlusEvent("FirstLogin", "vietId" to vietId, "pageId" to pageId)

class LogInApp(vietId: String?, ifads: String?) :
    PlusEvent("LogInApp", "vietId" to vietId, "ifads" to ifads)

class LogOutApp(vietId: String?, ifads: String?) :
    PlusEvent("LogOutApp", "vietId" to vietId, "ifads" to ifads)

class LoginAndComeOut(pageId: String?) : PlusEvent("LoginAndComeOut", "pageId" to pageId)

/**
 * With no parameters this event prints as FirstOpenApp{}.
 */
class FirstOpenApp : PlusEvent("FirstOpenApp")

class UpdateApp(ifads: String?, oldAppVersion: Int) :
    PlusEvent("UpdateApp", "ifads" to ifads, "oldAppVersion" to oldAppVersion)
