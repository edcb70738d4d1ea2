package com.mivirel.ummahnetwork.Models;

/**
 * The edition block of a Quran answer (QuranData.edition). Nothing reads its members, so none are mapped:
 * Gson skips the keys this class lacks.
 */
public class Edition {
}
