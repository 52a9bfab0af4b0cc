/*
 * Lists the scan kinds; their declaration order decides which kinds count as AI types.
 */
package com.weldeza.bridge.home

/** What a scan asks for: a recognition kind, a counting kind, a QR code, words or a signature. */
enum class ResultType {
    TYPE_COMMON,
    TYPE_LOGO,
    TYPE_PLANT,
    TYPE_ANIMAL,
    TYPE_FOOD,
    TYPE_MULTIPLE_BODY,
    TYPE_CAR,
    TYPE_VEGETABLES,
    TYPE_RED_WINE,
    TYPE_FRUIT,
    TYPE_QR_CODE,
    TYPE_WORD_NET_PHOTO,
    TYPE_WORD_COMMON,
    TYPE_WORD_WRITE_PHOTO,
    TYPE_COMMON_SIGN,
    /**
     * isAi compares by declaration order, so this constant and every one after it count as AI
     * types, while TYPE_QR_CODE and the others above do not; new kinds that are not AI types must
     * be added above this line.
     */
    TYPE_GANGGUAN,
    TYEP_GANGJIN,
    TYEP_FANGMU,
    TYEP_YUANMU,
    TYEP_YAOWAN_KELI;

    /** The counting kinds go to the AI counting page. */
    fun isAi(): Boolean = this >= TYPE_GANGGUAN
}
