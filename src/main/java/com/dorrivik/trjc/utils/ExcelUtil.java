/*
 * Builds an .xls export in two passes over the same path. initExcel writes a new workbook holding
 * only a bold header row on its first sheet. writeObjListToExcel then reopens that file, copies it
 * and writes the record rows beneath the header. The second call depends on the first having left
 * a readable workbook at the path. Both methods catch every exception and only log it.
 */
package com.dorrivik.trjc.utils;

import android.content.Context;
import android.util.Log;

import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.trjc.data.ContactsInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/**
 * Writes the records to an .xls file: initExcel creates it with the header row, then
 * writeObjListToExcel appends one row per record in the header's column order.
 */
public class ExcelUtil {

    private static final String TAG = "ExcelUtil";

    public static void initExcel(String filePath, String sheetName, String[] colName) {
        try {
            File file = new File(filePath);
            if (!file.exists()) {
                file.createNewFile();
            }
            // createWorkbook starts an empty workbook for the path, so rows from an earlier export
            // at the same path are not kept.
            WritableWorkbook workbook = Workbook.createWorkbook(file);
            WritableSheet sheet = workbook.createSheet(sheetName, 0);

            WritableFont font = new WritableFont(WritableFont.ARIAL, 10, WritableFont.BOLD);
            WritableCellFormat headerFormat = new WritableCellFormat(font);
            for (int col = 0; col < colName.length; col++) {
                sheet.addCell(new Label(col, 0, colName[col], headerFormat));
            }
            // Nothing reaches the file until write(); close() then releases it.
            workbook.write();
            workbook.close();
        } catch (Exception e) {
            Log.e(TAG, "initExcel--" + e.getMessage(), e);
        }
    }

    /**
     * Each element is a ContactsInfo; its columns are written in the order time, tem, hum, ec,
     * ph, n, p, k, fl, below the header row.
     */
    public static <T> void writeObjListToExcel(Context context, List<T> objList, String fileName) {
        try {
            File file = new File(fileName);
            // Reading the file and building a writable copy that writes back to the same path
            // keeps the header row from initExcel. If the file is missing or unreadable,
            // getWorkbook throws and the catch only logs it.
            Workbook workbook = Workbook.getWorkbook(file);
            WritableWorkbook writebook = Workbook.createWorkbook(file, workbook);
            WritableSheet sheet = writebook.getSheet(0);

            for (int j = 0; j < objList.size(); j++) {
                // Each element must be a ContactsInfo; any other type makes the cast throw before
                // write() is reached, so no rows are saved.
                ContactsInfo info = (ContactsInfo) objList.get(j);
                List<String> list = new ArrayList<>();
                list.add(info.getJcTime());
                list.add(info.getTem());
                list.add(info.getHum());
                list.add(info.getEc());
                list.add(info.getPh());
                list.add(info.getN());
                list.add(info.getP());
                list.add(info.getK());
                list.add(info.getFl());

                for (int i = 0; i < list.size(); i++) {
                    // Rows start at index 1 under the header: the second record (j = 1) fills row
                    // 2, with its time in column 0 and fl in column 8.
                    sheet.addCell(new Label(i, j + 1, list.get(i)));
                }
            }

            writebook.write();
            writebook.close();
            // The copy is written and closed before the source workbook it was made from is
            // closed.
            workbook.close();

            // The toast is reached only after the write and both closes succeeded.
            ToastUtil.show("导出成功：" + fileName);
        } catch (Exception e) {
            Log.e(TAG, "writeObjListToExcel--" + e.getMessage(), e);
        }
    }
}
