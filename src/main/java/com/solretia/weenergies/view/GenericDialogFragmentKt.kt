package com.solretia.weenergies.view
