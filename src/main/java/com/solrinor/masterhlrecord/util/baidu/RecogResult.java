/*
 * Parses one speech recognition event's params JSON into plain fields: error codes, a description,
 * the result type and the candidate texts. Keys that are absent keep their defaults: error and
 * subError 0, and null for the rest. Malformed JSON sets error to -1 and puts the parser's message
 * in desc. The is*Result checks compare resultType against the three known type strings.
 */
package com.solrinor.masterhlrecord.util.baidu;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The params JSON of a Baidu ASR event ("asr.partial", "asr.finish").
 */
public class RecogResult {
    private String origalJson;
    private String[] resultsRecognition;
    private String resultType;
    private int error = 0;
    private int subError = 0;
    private String desc;

    public static RecogResult parseJson(String jsonStr) {
        RecogResult result = new RecogResult();
        result.origalJson = jsonStr;
        // Null or empty input returns with no error, no type and no results; only origalJson is
        // set.
        if (jsonStr == null || jsonStr.isEmpty()) {
            return result;
        }
        try {
            JSONObject json = new JSONObject(jsonStr);
            result.error = json.optInt("error", 0);
            result.subError = json.optInt("sub_error", 0);
            result.desc = json.optString("desc", null);
            result.resultType = json.optString("result_type", null);
            JSONArray arr = json.optJSONArray("results_recognition");
            if (arr != null) {
                // The array is copied in its original order, so the first candidate stays at index
                // 0.
                result.resultsRecognition = new String[arr.length()];
                for (int i = 0; i < arr.length(); i++) {
                    result.resultsRecognition[i] = arr.getString(i);
                }
            }
        } catch (JSONException e) {
            // -1 marks a parse failure, which hasError then reports like any recognizer error.
            result.error = -1;
            result.desc = e.getMessage();
        }
        return result;
    }

    /**
     * Any nonzero code counts as an error, including the -1 set for unreadable JSON.
     */
    public boolean hasError() {
        return error != 0;
    }

    /**
     * A result with no result_type is none of partial, final or nlu.
     */
    public boolean isPartialResult() {
        return "partial_result".equals(resultType);
    }

    public boolean isFinalResult() {
        return "final_result".equals(resultType);
    }

    public boolean isNluResult() {
        return "nlu_result".equals(resultType);
    }

    public String getOrigalJson() {
        return origalJson;
    }

    public String[] getResultsRecognition() {
        return resultsRecognition;
    }

    public String getResultType() {
        return resultType;
    }

    public int getError() {
        return error;
    }

    public int getSubError() {
        return subError;
    }

    public String getDesc() {
        return desc;
    }
}
