package model

/** The adapter binds content lists of both names: one type. */
typealias ContentItem = ContentItem2
