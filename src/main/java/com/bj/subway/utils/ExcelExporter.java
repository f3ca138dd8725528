/*
 * Writes pay-stub rows to a single-sheet .xls file in the app's external files directory using the
 * jxl library, then opens it in a viewer app. exportPayStub takes the header from the first row's
 * column string and each row's cells from its value string, both split on the "#&#" separator, and
 * styles the cells with the two format builders. openExcelFile then finds the file by the same
 * fixed name and uses getFileUri to choose between a content URI and a file URI by API level.
 */
package com.bj.subway.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.support.v4.content.FileProvider;

import com.bj.subway.bean.beannew.PayStubData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

import jxl.Workbook;
import jxl.format.Alignment;
import jxl.format.Colour;
import jxl.format.VerticalAlignment;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

public class ExcelExporter {

    /**
     * Read once at class load; getAvailableStorage measures free space on this path.
     */
    public static String externalStoragePath = Environment.getExternalStorageDirectory().getPath();

    private static final String excelMimeType = "application/vnd.ms-excel";

    /**
     * 将工资信息导出为xls文件并打开
     */
    public static void exportPayStub(Context context,PayStubData.DataBean dataBean) throws Exception {
        // 如果不是挂载状态，且剩余空间大于1MB，说明不可用
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) && getAvailableStorage() > 1000000)
            ToastUtils.show(context,"SD卡不可用");
        else {
            List<PayStubData.DataBean.ListBean> list = dataBean.getList();
            // An empty list shows a toast and writes no file.
            if (list.size() == 0)
                ToastUtils.show(context,"暂无工资信息");
            else {
                // 存放xls文件的目录
                String dirPath = context.getExternalFilesDir(null).getPath();
                // The file name is fixed, so each export overwrites the previous one and
                // openExcelFile can find it without being passed a path.
                File xlsDir = new File(dirPath);
                // 在dirPath目录下，创建一个名为“工资信息.xls”的文件
                File xlsPath = new File(xlsDir, "工资信息.xls");
                // 如果dirPath目录不存在
                if (!xlsDir.exists())
                    // 创建dirPath目录
                    xlsDir.mkdirs();

                // 从任意一行（这里拿的是第一行）获取表头
                String[] headDataList = list.get(0).getExcel_cloumn().split("#&#");

                // 创建工作簿
                OutputStream out = new FileOutputStream(xlsPath);
                WritableWorkbook book = Workbook.createWorkbook(out);
                WritableSheet sheet = book.createSheet("工资", 0);

                // Row 0 holds the header; Label takes column, then row, then text.
                for (int i = 0; i < headDataList.length; i++) {
                    // 往表格中写入表头
                    sheet.addCell(new Label(i, 0, headDataList[i], createHeaderFormat()));
                }
                // 遍历本地数据集，将数据加入到表数据后面
                for (int i = 0; i < list.size(); i++) {
                    // Entry i goes to sheet row i + 1, below the header; for example the first
                    // entry lands in row 1 and the third in row 3.
                    PayStubData.DataBean.ListBean payBean = list.get(i);
                    // 从每行获取表数据
                    String[] bodyDataList = payBean.getExcel_value().split("#&#");

                    // Each row writes as many cells as its value string splits into, with no
                    // padding to the header width.
                    for (int j = 0; j < bodyDataList.length; j++) {
                        // 往表格中写入数据
                        sheet.addCell(new Label(j, i + 1, bodyDataList[j], createContentFormat()));
                    }
                }

                // 写入数据，关闭文件
                book.write();
                // The workbook is written and closed before its underlying stream is closed, so
                // the stream receives the whole workbook first.
                book.close();
                out.close();
                ToastUtils.show(context,"导出成功");
                // Opens the file just written, relying on the same directory and name.
                openExcelFile(context);
            }
        }
    }

    /**
     * 创建表头单元格格式
     *
     * @return 表头单元格格式
     */
    public static WritableCellFormat createHeaderFormat() {
        // Bold 10-point Arial; setColour and the alignment setters declare WriteException, which
        // is printed and otherwise ignored so a format is always returned.
        WritableFont font = new WritableFont(WritableFont.ARIAL, 10, WritableFont.BOLD);
        try {
            font.setColour(Colour.BLACK);
        } catch (WriteException e) {
            e.printStackTrace();
        }
        WritableCellFormat format = new WritableCellFormat(font);
        try {
            format.setAlignment(Alignment.CENTRE);
            format.setVerticalAlignment(VerticalAlignment.CENTRE);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        return format;
    }


    /**
     * 创建内容单元格格式
     *
     * @return 内容单元格格式
     */
    public static WritableCellFormat createContentFormat() {
        // Default font, centred both ways; like the header format, a new instance is built for
        // every cell written.
        WritableCellFormat format = new WritableCellFormat();
        try {
            format.setAlignment(Alignment.CENTRE);
            format.setVerticalAlignment(VerticalAlignment.CENTRE);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        return format;
    }

    /**
     * 获取SD卡剩余空间
     *
     * @return 剩余空间
     */
    private static long getAvailableStorage() {
        StatFs statFs = new StatFs(externalStoragePath);
        long blockSize = statFs.getBlockSize();
        long blocks = statFs.getAvailableBlocks();
        // Both values are held as long before multiplying, so the product does not overflow int;
        // for example 2000 blocks of 4096 bytes give 8,192,000 bytes.
        return blocks * blockSize;
    }

    /**
     * 打开导出的xls文件
     */
    public static void openExcelFile(Context context) {
        //判断Excel文件是否存在
        String dirPath = context.getExternalFilesDir(null).getPath();
        // Must match the directory and name exportPayStub writes to.
        File file = new File(dirPath + "/工资信息.xls");
        if (!file.exists()) {
            ToastUtils.show(context,"文件不存在");
            return;
        }
        Intent intent = new Intent();
        // NEW_TASK allows starting the viewer from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        String type = excelMimeType;
        // getFileUri may add a read-grant flag to intent, so it has to run before startActivity.
        Uri data = getFileUri(context, intent, file);
        intent.setDataAndType(data, type);
        // If no installed app handles the xls type, startActivity throws
        // ActivityNotFoundException, which propagates to the caller.
        context.startActivity(intent);
    }

    /**
     * 适配android7.0
     */
    private static Uri getFileUri(Context context, Intent intent, File file) {
        Uri data;
        // From API 24, file URIs cannot be shared with other apps, so a FileProvider content URI
        // under the authority packageName + ".fileprovider" is used with a temporary read grant;
        // older versions get the plain file URI.
        if (Build.VERSION.SDK_INT >= 24) {
            data = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            data = Uri.fromFile(file);
        }
        return data;
    }

}
