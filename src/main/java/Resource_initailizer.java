/*
 * Loads column-0 keys and column-1 values from "Sheet1" of a workbook into a map, then prints each
 * pair; the path comes from the first argument or a fixed default.
 */
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.poi.openxml4j.exceptions.InvalidFormatException;

public class Resource_initailizer 
{
		public static void main(String args[]) throws InvalidFormatException, IOException
		{
		Map <String,String> resource_data = new HashMap<String,String>();
		Excel_code Ec = new Excel_code();
		// Only an .xls or .xlsx extension fills the map, in either letter case; any other
		// extension leaves it empty.
		resource_data = Ec.Read_Excel(args.length > 0 ? args[0] : "D:\\2817\\MTF\\Main_sheet.xlsx", "Sheet1");
		Ec.Print_data_from_hashmap(resource_data);
		}
}
